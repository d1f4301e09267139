package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valmeren.mysubscence.model.Movie;

/**
 * Binding for R.layout.item_search_movie: one row showing the search variable's title and year.
 */
public abstract class ItemSearchMovieBinding extends ViewDataBinding {
    @Bindable
    protected Movie mSearch;

    protected ItemSearchMovieBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSearch(@Nullable Movie search);

    @Nullable
    public Movie getSearch() {
        return mSearch;
    }
}
