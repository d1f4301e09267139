package com.valmeren.mysubscence.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmeren.mysubscence.R;
import com.valmeren.mysubscence.model.Movie;
import com.valmeren.mysubscence.view.detail.DetailViewModel;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Abstract binding for R.layout.fragment_detail_1 with two variables, detailModel and movie; the
 * public final fields hold the id-bearing views and are never reassigned after construction.
 */
public abstract class FragmentDetail1Binding extends ViewDataBinding {
    
        /**
         * Set only through setDetailModel; subclasses own how a change is propagated.
         */
        @Bindable
    protected DetailViewModel mDetailModel;

    /**
     * Read by the generated executeBindings to fill the detail views, so a null value leaves the
     * text fields empty.
     */
    @Bindable
    protected Movie mMovie;
  @NonNull
  public final AdView adViewSubtitle;
  @NonNull
  public final AppBarLayout articleAppBarLayout;
  @NonNull
  public final ConstraintLayout constraintLayout;
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ImageView imageView1;
  @NonNull
  public final ImageView imageView5;
  @NonNull
  public final ImageView imageView6;
  @NonNull
  public final ImageView imgBack;
  @NonNull
  public final ImageView imgPoster;
  @NonNull
  public final ConstraintLayout layoutDownload;
  @NonNull
  public final ConstraintLayout layoutRating;
  @NonNull
  public final ConstraintLayout layoutYear;
  @NonNull
  public final RecyclerView listSubtitle;
  @NonNull
  public final TagFlowLayout lyActor;
  @NonNull
  public final TagFlowLayout lySkills;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ProgressBar progressBarSubtitle;
  @NonNull
  public final ProgressBar progressDownload;
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final NestedScrollView scroll;
  @NonNull
  public final Spinner spinner;
  @NonNull
  public final TextView textView10;
  @NonNull
  public final TextView textView12;
  @NonNull
  public final TextView textView13;
  @NonNull
  public final TextView textView14;
  @NonNull
  public final TextView textView15;
  @NonNull
  public final TextView textView19;
  @NonNull
  public final TextView textView6;
  @NonNull
  public final TextView textView7;
  @NonNull
  public final TextView textView8;
  @NonNull
  public final TextView textView9;
  @NonNull
  public final TextView txtDownload;
  @NonNull
  public final TextView txtNoSubtitle;
  @NonNull
  public final TextView txtRating;
  /**
   * The view arguments arrive in the layout's id order, not in the order they appear on screen;
   * adding or removing an id in the layout changes this signature and its single caller together.
   */
  protected FragmentDetail1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewSubtitle, AppBarLayout articleAppBarLayout, ConstraintLayout constraintLayout,
      CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, ImageView imageView,
      ImageView imageView1, ImageView imageView5, ImageView imageView6, ImageView imgBack,
      ImageView imgPoster, ConstraintLayout layoutDownload, ConstraintLayout layoutRating,
      ConstraintLayout layoutYear, RecyclerView listSubtitle, TagFlowLayout lyActor,
      TagFlowLayout lySkills, ProgressBar progressBar, ProgressBar progressBarSubtitle,
      ProgressBar progressDownload, ConstraintLayout root, NestedScrollView scroll, Spinner spinner,
      TextView textView10, TextView textView12, TextView textView13, TextView textView14,
      TextView textView15, TextView textView19, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView txtDownload, TextView txtNoSubtitle,
      TextView txtRating) {
    // The parent constructor must run before the fields are set, as Java requires; the fields are
    // final and so must be set here and nowhere else.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewSubtitle = adViewSubtitle;
    this.articleAppBarLayout = articleAppBarLayout;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imgBack = imgBack;
    this.imgPoster = imgPoster;
    this.layoutDownload = layoutDownload;
    this.layoutRating = layoutRating;
    this.layoutYear = layoutYear;
    this.listSubtitle = listSubtitle;
    this.lyActor = lyActor;
    this.lySkills = lySkills;
    this.progressBar = progressBar;
    this.progressBarSubtitle = progressBarSubtitle;
    this.progressDownload = progressDownload;
    this.root = root;
    this.scroll = scroll;
    this.spinner = spinner;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView19 = textView19;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.txtDownload = txtDownload;
    this.txtNoSubtitle = txtNoSubtitle;
    this.txtRating = txtRating;
  }
  /**
   * Implementations decide whether setting this triggers a rebind; callers should not assume it
   * does.
   */
  public abstract void setDetailModel(@Nullable DetailViewModel detailModel);
  /**
   * Returns the last value set, which may be null before the fragment assigns a model.
   */
  @Nullable
  public DetailViewModel getDetailModel() {
    return mDetailModel;
  }

  /**
   * Expected to schedule a rebind so the visible views follow the new movie.
   */
  public abstract void setMovie(@Nullable Movie movie);
  /**
   * May be null until a movie is bound; executeBindings treats null as all fields absent.
   */
  @Nullable
  public Movie getMovie() {
    return mMovie;
  }

    /**
   * Inflates the view hierarchy represented in the layout file,
   * {@code R.layout.fragment_detail_1} and binds it to the given
   * {@code android.view.ViewGroup}.
   *
   * <p>
   * The inflated hierarchy includes the root
   * {@code View} that is specified in the layout file.
   * This is a convenience method
   * for clients that want to add the inflated hierarchy to a parent.
   * The root {@code View} of the inflated hierarchy can be retrieved by calling
   * {@link getRoot} on the returned FragmentDetail1Binding.
   * The inflated views can be retrieved by name by calling {@link android.view.View#findViewById(int)}
   * on the returned FragmentDetail1Binding.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent The view group to which the inflated views will be added.
   * @param attachToParent Indicate whether to add the inflated view hierarchy to the parent.
   * @return The FragmentDetail1Binding for the inflated hierarchy.
   */
  @NonNull
    public static FragmentDetail1Binding inflate(@NonNull android.view.LayoutInflater inflater,
                                               @Nullable android.view.ViewGroup parent,
                                               boolean attachToParent) {
        // Delegates with the default DataBindingComponent, which the four-argument overload
        // accepts even when it is null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
   * Inflates the view hierarchy represented in the layout file,
   * {@code R.layout.fragment_detail_1} and binds it to the given
   * {@code android.view.ViewGroup}.
   *
   * <p>
   * The inflated hierarchy includes the root
   * {@code View} that is specified in the layout file.
   * This is a convenience method
   * for clients that want to add the inflated hierarchy to a parent.
   * The root {@code View} of the inflated hierarchy can be retrieved by calling
   * {@link getRoot} on the returned FragmentDetail1Binding.
   * The inflated views can be retrieved by name by calling {@link android.view.View#findViewById(int)}
   * on the returned FragmentDetail1Binding.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent The view group to which the inflated views will be added.
   * @param attachToParent Indicate whether to add the inflated view hierarchy to the parent.
   * @param bindingComponent The DataBindingComponent that will be added to the binding.
   * @return The FragmentDetail1Binding for the inflated hierarchy.
   * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
    public static FragmentDetail1Binding inflate(@NonNull android.view.LayoutInflater inflater,
                                               @Nullable android.view.ViewGroup parent,
                                               boolean attachToParent,
                                               @Nullable Object bindingComponent) {
        // The cast is valid only while R.layout.fragment_detail_1 maps to this binding class; a
        // layout used by another binding would fail here at runtime.
        return (FragmentDetail1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_1, parent, attachToParent, bindingComponent);
    }
    /**
   * Inflates the view hierarchy represented in the layout file,
   * {@code R.layout.fragment_detail_1} and binds it to the given LayoutInflater.
   *
   * <p>
   * The inflated hierarchy includes the root
   * {@code View} that is specified in the layout file.
   * This is a convenience method
   * for clients that want to add the inflated hierarchy to a parent.
   * The root {@code View} of the inflated hierarchy can be retrieved by calling
   * {@link getRoot} on the returned FragmentDetail1Binding.
   * The inflated views can be retrieved by name by calling {@link android.view.View#findViewById(int)}
   * on the returned FragmentDetail1Binding.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @return The FragmentDetail1Binding for the inflated hierarchy.
   */
  @NonNull
    public static FragmentDetail1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same default-component delegation as the three-argument inflate, but without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
   * Inflates the view hierarchy represented in the layout file,
   * {@code R.layout.fragment_detail_1} and binds it to the given LayoutInflater.
   *
   * <p>
   * The inflated hierarchy includes the root
   * {@code View} that is specified in the layout file.
   * This is a convenience method
   * for clients that want to add the inflated hierarchy to a parent.
   * The root {@code View} of the inflated hierarchy can be retrieved by calling
   * {@link getRoot} on the returned FragmentDetail1Binding.
   * The inflated views can be retrieved by name by calling {@link android.view.View#findViewById(int)}
   * on the returned FragmentDetail1Binding.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param bindingComponent The DataBindingComponent that will be added to the binding.
   * @return The FragmentDetail1Binding for the inflated hierarchy.
   * @deprecated use {@link #inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  @NonNull
    public static FragmentDetail1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToParent false, the root view is returned detached; the caller
        // adds it, typically as a fragment's view.
        return (FragmentDetail1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_1, null, false, bindingComponent);
    }

  /**
   * Binds the given root view and returns the corresponding binding.
   */
  @NonNull
    public static FragmentDetail1Binding bind(@NonNull View view) {
        // The view passed in must be the root of an inflated fragment_detail_1 layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
   * Binds the given root view and returns the corresponding binding.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
    public static FragmentDetail1Binding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Chooses the implementation through the layout id, so it must stay in step with the
        // inflate overloads above.
        return (FragmentDetail1Binding)bind(bindingComponent, view, R.layout.fragment_detail_1);
    }
}
