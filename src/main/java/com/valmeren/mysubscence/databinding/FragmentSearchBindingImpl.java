package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding for fragment_search: nothing in the layout is bound; the view model is variable 8.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding {
    public FragmentSearchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // setVariable accepts only 8, so this must stay the layout's view model id.
        super(bindingComponent, root, 8);
    }
}
