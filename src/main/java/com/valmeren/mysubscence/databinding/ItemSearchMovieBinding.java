/*
 * Gives item_search_movie rows a setter and getter named for the search variable. Both only
 * forward to setRow and getRow, so the title and year are bound by the shared base class.
 */
package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valmeren.mysubscence.model.Movie;

/**
 * Binding for R.layout.item_search_movie: one row showing the search variable's title and year.
 */
public abstract class ItemSearchMovieBinding extends MovieRowBinding {
    protected ItemSearchMovieBinding(DataBindingComponent _bindingComponent, View _root, int _variableId) {
        super(_bindingComponent, _root, _variableId);
    }

    public void setSearch(@Nullable Movie search) {
        setRow(search);
    }

    @Nullable
    public Movie getSearch() {
        return getRow();
    }
}
