/*
 * Binding for the main fragment's layout, which has nothing to bind, plus a static helper that
 * inflates fragment_main through the data binding machinery with the default component.
 */
package com.valmeren.mysubscence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmeren.mysubscence.R;

/**
 * Binding for R.layout.fragment_main, which declares no variables.
 */
public abstract class FragmentMainBinding extends UnboundLayoutBinding {
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _variableId) {
        super(_bindingComponent, _root, _variableId);
    }

    /**
     * Goes through inflateInternal rather than a plain inflater, so the result is a binding
     * object; the mapper's fragment_main case supplies the FragmentMainBindingImpl. The root and
     * attachToRoot arguments behave as in LayoutInflater.inflate.
     */
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
