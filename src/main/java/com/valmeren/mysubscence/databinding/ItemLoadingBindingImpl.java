package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding for item_loading: nothing in the layout is bound; no variables.
 */
public class ItemLoadingBindingImpl extends ItemLoadingBinding {
    public ItemLoadingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 declares no variable, so setVariable refuses every id.
        super(bindingComponent, root, 0);
    }
}
