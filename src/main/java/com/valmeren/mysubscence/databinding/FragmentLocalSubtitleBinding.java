package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_local_subtitle. The fragment reaches its views by id, so the binding
 * holds none; its only variable is the local file view model (id 6), which no expression reads.
 */
public abstract class FragmentLocalSubtitleBinding extends ViewDataBinding {
    protected FragmentLocalSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
