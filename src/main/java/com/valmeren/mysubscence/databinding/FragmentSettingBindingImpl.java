package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding for fragment_setting: nothing in the layout is bound; the view model is variable 7.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding {
    public FragmentSettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // This is 7, the same id fragment_search_detail uses; each binding only checks its own.
        super(bindingComponent, root, 7);
    }
}
