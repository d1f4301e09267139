package com.valmeren.mysubscence.databinding;

import android.view.View;

/**
 * Binding for R.layout.item_loading, which declares no variables.
 */
public abstract class ItemLoadingBinding extends UnboundLayoutBinding {
    /**
     * The concrete binding passes 0, since this layout has no variable.
     */
    protected ItemLoadingBinding(Object _bindingComponent, View _root, int _variableId) {
        super(_bindingComponent, _root, _variableId);
    }
}
