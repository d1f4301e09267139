/*
 * Declares the binding for the item_subtitle row. It holds final references to five views of that
 * layout and two bindable variables: a click listener and a Subtitle. Their setters are abstract,
 * so a concrete subclass has to implement them. The static inflate and bind helpers pass
 * R.layout.item_subtitle to the data binding library, which builds the concrete binding. The
 * getters return whatever the last setter stored.
 */
package com.valmeren.mysubscence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmeren.mysubscence.R;
import com.valmeren.mysubscence.model.Subtitle;

public abstract class ItemSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textOpen;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final View view;

  /**
   * Filled by setClickListener; getClickListener returns it unchanged, and it is null before any
   * set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected Subtitle mSubtitle;

  /**
   * Only subclasses call this. The views arrive already located in the inflated hierarchy and are
   * kept as public final fields. _localFieldCount tells the base class how many observable fields
   * to track.
   */
  protected ItemSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView7, TextView textOpen, TextView textView16, TextView textView17,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView7 = imageView7;
    this.textOpen = textOpen;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.view = view;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setSubtitle(Subtitle subtitle);

  public Subtitle getSubtitle() {
    return mSubtitle;
  }

  /**
   * Delegates with the default component. root supplies layout params, and when attachToRoot is
   * true root also receives the inflated view.
   */
  @NonNull
  public static ItemSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubtitleBinding>inflateInternal(inflater, R.layout.item_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubtitleBinding>inflateInternal(inflater, R.layout.item_subtitle, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast assumes the view came from item_subtitle.
   */
  public static ItemSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubtitleBinding)bind(component, view, R.layout.item_subtitle);
  }
}
