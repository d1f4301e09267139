/*
 * Declares the binding for the layout_subtitle_list screen. It exposes six views, among them the
 * RecyclerView listSubtitle and a Spinner, as public final fields, and it has no bindable
 * variables. Callers get an instance from the static inflate or bind helpers and then reach the
 * views directly through these fields.
 */
package com.valmeren.mysubscence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmeren.mysubscence.R;

public abstract class LayoutSubtitleListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView listSubtitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout searchViewContainer;

  @NonNull
  public final View shadow;

  @NonNull
  public final Spinner spinner;

  /**
   * Subclasses pass the views already pulled from the inflated hierarchy. The base class receives
   * the root and the observable-field count.
   */
  protected LayoutSubtitleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, RecyclerView listSubtitle, ProgressBar progressBar,
      ConstraintLayout searchViewContainer, View shadow, Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.listSubtitle = listSubtitle;
    this.progressBar = progressBar;
    this.searchViewContainer = searchViewContainer;
    this.shadow = shadow;
    this.spinner = spinner;
  }

  /**
   * Uses the default binding component. root provides layout params and receives the view only
   * when attachToRoot is true.
   */
  @NonNull
  public static LayoutSubtitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSubtitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSubtitleListBinding>inflateInternal(inflater, R.layout.layout_subtitle_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no parent layout params until it is added
   * somewhere.
   */
  @NonNull
  public static LayoutSubtitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSubtitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSubtitleListBinding>inflateInternal(inflater, R.layout.layout_subtitle_list, null, false, component);
  }

  /**
   * Binds to an existing view; the cast assumes it was inflated from layout_subtitle_list.
   */
  public static LayoutSubtitleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSubtitleListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSubtitleListBinding)bind(component, view, R.layout.layout_subtitle_list);
  }
}
