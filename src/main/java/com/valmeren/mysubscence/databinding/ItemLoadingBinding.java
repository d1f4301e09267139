package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_loading, which declares no variables and binds nothing.
 */
public abstract class ItemLoadingBinding extends ViewDataBinding {
    protected ItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
