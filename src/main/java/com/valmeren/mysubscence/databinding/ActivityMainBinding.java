package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmeren.mysubscence.R;

/**
 * Abstract binding for R.layout.activity_main; the layout declares no variables and no views with
 * ids, so it exposes only the inherited root and the static inflate and bind factories.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Subclasses pass the number of observable local fields; ActivityMainBindingImpl passes 0
     * because nothing here is observed.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates the view hierarchy represented in the layout file,
     * {@code R.layout.activity_main} and binds it to the given
     * {@code android.view.ViewGroup}.
     *
     * <p>
     * The inflated hierarchy includes the root
     * {@code View} that is specified in the layout file.
     * This is a convenience method
     * for clients that want to add the inflated hierarchy to a parent.
     * The root {@code View} of the inflated hierarchy can be retrieved by calling
     * {@link getRoot} on the returned ActivityMainBinding.
     * The inflated views can be retrieved by name by calling {@link android.view.View#findViewById(int)}
     * on the returned ActivityMainBinding.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The view group to which the inflated views will be added.
     * @param attachToParent Indicate whether to add the inflated view hierarchy to the parent.
     * @return The ActivityMainBinding for the inflated hierarchy.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                               @Nullable android.view.ViewGroup parent,
                                               boolean attachToParent) {
        // Uses the process-wide default DataBindingComponent, so callers need not supply one; the
        // result may be null when none is set, which the four-argument overload accepts.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy represented in the layout file,
     * {@code R.layout.activity_main} and binds it to the given
     * {@code android.view.ViewGroup}.
     *
     * <p>
     * The inflated hierarchy includes the root
     * {@code View} that is specified in the layout file.
     * This is a convenience method
     * for clients that want to add the inflated hierarchy to a parent.
     * The root {@code View} of the inflated hierarchy can be retrieved by calling
     * {@link getRoot} on the returned ActivityMainBinding.
     * The inflated views can be retrieved by name by calling {@link android.view.View#findViewById(int)}
     * on the returned ActivityMainBinding.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param parent The view group to which the inflated views will be added.
     * @param attachToParent Indicate whether to add the inflated view hierarchy to the parent.
     * @param bindingComponent The DataBindingComponent that will be added to the binding.
     * @return The ActivityMainBinding for the inflated hierarchy.
     * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                               @Nullable android.view.ViewGroup parent,
                                               boolean attachToParent,
                                               @Nullable Object bindingComponent) {
        // The cast holds only while R.layout.activity_main is the layout registered for this
        // binding class; pointing it at another layout would make inflateInternal return a
        // different binding type and fail here.
        return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates the view hierarchy represented in the layout file,
     * {@code R.layout.activity_main} and binds it to the given LayoutInflater.
     *
     * <p>
     * The inflated hierarchy includes the root
     * {@code View} that is specified in the layout file.
     * This is a convenience method
     * for clients that want to add the inflated hierarchy to a parent.
     * The root {@code View} of the inflated hierarchy can be retrieved by calling
     * {@link getRoot} on the returned ActivityMainBinding.
     * The inflated views can be retrieved by name by calling {@link android.view.View#findViewById(int)}
     * on the returned ActivityMainBinding.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @return The ActivityMainBinding for the inflated hierarchy.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same default-component delegation as the three-argument inflate, but with no parent, so
        // layout params from a parent are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy represented in the layout file,
     * {@code R.layout.activity_main} and binds it to the given LayoutInflater.
     *
     * <p>
     * The inflated hierarchy includes the root
     * {@code View} that is specified in the layout file.
     * This is a convenience method
     * for clients that want to add the inflated hierarchy to a parent.
     * The root {@code View} of the inflated hierarchy can be retrieved by calling
     * {@link getRoot} on the returned ActivityMainBinding.
     * The inflated views can be retrieved by name by calling {@link android.view.View#findViewById(int)}
     * on the returned ActivityMainBinding.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The DataBindingComponent that will be added to the binding.
     * @return The ActivityMainBinding for the inflated hierarchy.
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToParent false means the root view is returned detached and the
        // caller must add it to a hierarchy itself.
        return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    /**
     * Binds the given root view and returns the corresponding binding.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_main layout; binding any other view
        // gives a binding that does not match it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the given root view and returns the corresponding binding.
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves through the layout id so the matching generated implementation is chosen.
        return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
    }
}
