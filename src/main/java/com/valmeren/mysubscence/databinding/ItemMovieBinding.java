package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valmeren.mysubscence.model.Movie;

/**
 * Binding for R.layout.item_movie: one row showing the movie variable's title and year.
 */
public abstract class ItemMovieBinding extends ViewDataBinding {
    @Bindable
    protected Movie mMovie;

    protected ItemMovieBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMovie(@Nullable Movie movie);

    @Nullable
    public Movie getMovie() {
        return mMovie;
    }
}
