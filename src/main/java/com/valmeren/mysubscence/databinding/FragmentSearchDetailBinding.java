package com.valmeren.mysubscence.databinding;

import android.view.View;

/**
 * Binding for R.layout.fragment_search_detail; its one variable is the search detail view model.
 */
public abstract class FragmentSearchDetailBinding extends UnboundLayoutBinding {
    /**
     * The concrete binding supplies the view model's variable id.
     */
    protected FragmentSearchDetailBinding(Object _bindingComponent, View _root, int _variableId) {
        super(_bindingComponent, _root, _variableId);
    }
}
