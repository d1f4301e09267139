/*
 * Declares the binding for the item_subtitle_header layout. It holds the layout's image view and
 * txtLanguage, plus one bindable Title whose setter a subclass implements. The inflate and bind
 * helpers pass R.layout.item_subtitle_header to the data binding library and return the typed
 * binding.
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
import com.valmeren.mysubscence.model.Title;

public abstract class ItemSubtitleHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView txtLanguage;

  /**
   * Filled by setTitle; getTitle returns the last value stored, or null before any.
   */
  @Bindable
  protected Title mTitle;

  /**
   * The two views arrive already located by the subclass, and _localFieldCount is forwarded to the
   * base class.
   */
  protected ItemSubtitleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView8, TextView txtLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView8 = imageView8;
    this.txtLanguage = txtLanguage;
  }

  public abstract void setTitle(Title title);

  public Title getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemSubtitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubtitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubtitleHeaderBinding>inflateInternal(inflater, R.layout.item_subtitle_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubtitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubtitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the view comes back unattached and without
    // layout params from a parent.
    return ViewDataBinding.<ItemSubtitleHeaderBinding>inflateInternal(inflater, R.layout.item_subtitle_header, null, false, component);
  }

  public static ItemSubtitleHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubtitleHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_subtitle_header.
    return (ItemSubtitleHeaderBinding)bind(component, view, R.layout.item_subtitle_header);
  }
}
