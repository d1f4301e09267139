package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding for item_movie: the movie variable is id 2.
 */
public class ItemMovieBindingImpl extends ItemMovieBinding {
    public ItemMovieBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // setVariable takes only 2, the movie variable's id.
        super(bindingComponent, root, 2);
    }
}
