package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_tv. The fragment reaches its views by id, so the binding
 * holds none; its only variable is the TV view model (id 5), which no expression reads.
 */
public abstract class FragmentTvBinding extends ViewDataBinding {
    protected FragmentTvBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
