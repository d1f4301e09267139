package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_setting. The fragment reaches its views by id, so the binding
 * holds none; its only variable is the setting view model (id 7), which no expression reads.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
