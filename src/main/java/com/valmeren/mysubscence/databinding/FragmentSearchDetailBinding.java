package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_search_detail. The fragment reaches its views by id, so the binding
 * holds none; its only variable is the search detail view model (id 7), which no expression reads.
 */
public abstract class FragmentSearchDetailBinding extends ViewDataBinding {
    protected FragmentSearchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
