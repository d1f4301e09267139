package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_search. The fragment reaches its views by id, so the binding
 * holds none; its only variable is the search view model (id 8), which no expression reads.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
