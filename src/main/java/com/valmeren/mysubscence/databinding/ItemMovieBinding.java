/*
 * Gives item_movie rows a setter and getter named for the movie. Both only forward to setRow and
 * getRow, so the binding of the title and year happens in the base class.
 */
package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valmeren.mysubscence.model.Movie;

/**
 * Binding for R.layout.item_movie: one row showing the movie variable's title and year.
 */
public abstract class ItemMovieBinding extends MovieRowBinding {
    protected ItemMovieBinding(DataBindingComponent _bindingComponent, View _root, int _variableId) {
        super(_bindingComponent, _root, _variableId);
    }

    public void setMovie(@Nullable Movie movie) {
        setRow(movie);
    }

    @Nullable
    public Movie getMovie() {
        return getRow();
    }
}
