package com.valmeren.mysubscence.databinding;

import android.view.View;

/**
 * Binding for R.layout.fragment_local_subtitle; its one variable is the local file view model.
 */
public abstract class FragmentLocalSubtitleBinding extends UnboundLayoutBinding {
    /**
     * The variable id comes from the concrete binding; 0 would mean none.
     */
    protected FragmentLocalSubtitleBinding(Object _bindingComponent, View _root, int _variableId) {
        super(_bindingComponent, _root, _variableId);
    }
}
