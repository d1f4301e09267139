package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_movie. The fragment reaches its views by id, so the binding
 * holds none; its only variable is the movie view model (id 10), which no expression reads.
 */
public abstract class FragmentMovieBinding extends ViewDataBinding {
    protected FragmentMovieBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
