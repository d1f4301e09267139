package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding for fragment_tv: nothing in the layout is bound; the view model is variable 5.
 */
public class FragmentTvBindingImpl extends FragmentTvBinding {
    public FragmentTvBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // setVariable accepts only 5, the TV view model's id.
        super(bindingComponent, root, 5);
    }
}
