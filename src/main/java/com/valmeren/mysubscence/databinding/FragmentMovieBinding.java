package com.valmeren.mysubscence.databinding;

import android.view.View;

/**
 * Binding for R.layout.fragment_movie; its one variable is the movie view model.
 */
public abstract class FragmentMovieBinding extends UnboundLayoutBinding {
    /**
     * The concrete binding supplies the view model's variable id.
     */
    protected FragmentMovieBinding(Object _bindingComponent, View _root, int _variableId) {
        super(_bindingComponent, _root, _variableId);
    }
}
