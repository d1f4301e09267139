package com.valmeren.mysubscence.databinding;

import android.view.View;

/**
 * Binding for R.layout.fragment_tv; its one variable is the TV view model.
 */
public abstract class FragmentTvBinding extends UnboundLayoutBinding {
    /**
     * The concrete binding supplies the view model's id.
     */
    protected FragmentTvBinding(Object _bindingComponent, View _root, int _variableId) {
        super(_bindingComponent, _root, _variableId);
    }
}
