package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding for item_search_movie: the search variable is id 1.
 */
public class ItemSearchMovieBindingImpl extends ItemSearchMovieBinding {
    public ItemSearchMovieBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // setVariable takes only 1, the search variable's id.
        super(bindingComponent, root, 1);
    }
}
