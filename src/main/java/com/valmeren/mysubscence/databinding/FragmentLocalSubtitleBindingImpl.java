package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding for fragment_local_subtitle: nothing in the layout is bound; the view model is variable 6.
 */
public class FragmentLocalSubtitleBindingImpl extends FragmentLocalSubtitleBinding {
    public FragmentLocalSubtitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // setVariable accepts only 6 for the view model, so this must match the layout's variable
        // id.
        super(bindingComponent, root, 6);
    }
}
