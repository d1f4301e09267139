package com.valmeren.mysubscence.databinding;

import android.view.View;

/**
 * Binding for R.layout.fragment_search; its one variable is the search view model.
 */
public abstract class FragmentSearchBinding extends UnboundLayoutBinding {
    /**
     * The concrete binding supplies the view model's variable id.
     */
    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _variableId) {
        super(_bindingComponent, _root, _variableId);
    }
}
