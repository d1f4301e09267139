package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding for fragment_movie: nothing in the layout is bound; the view model is variable 10.
 */
public class FragmentMovieBindingImpl extends FragmentMovieBinding {
    public FragmentMovieBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // setVariable accepts only 10, the movie view model's id.
        super(bindingComponent, root, 10);
    }
}
