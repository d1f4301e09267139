package com.valmeren.mysubscence.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmeren.mysubscence.R;
import com.valmeren.mysubscence.model.Movie;
import com.valmeren.mysubscence.utilities.layout.SubtitleListLayout;
import com.valmeren.mysubscence.view.detail.DetailViewModel;
import com.mahc.custombottomsheetbehavior.MergedAppBarLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Abstract binding for R.layout.fragment_detail with the same detailModel and movie variables as
 * fragment_detail_1, but a bottom-sheet arrangement using MergedAppBarLayout and
 * SubtitleListLayout.
 */
public abstract class FragmentDetailBinding extends ViewDataBinding {
    
        /**
         * Set only through setDetailModel, which subclasses implement.
         */
        @Bindable
    protected DetailViewModel mDetailModel;

    /**
     * Subclasses fill the views from this value; it may be null before a movie is chosen.
     */
    @Bindable
    protected Movie mMovie;
  @NonNull
  public final NestedScrollView bottomSheet;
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
  public final ConstraintLayout layoutRating;
  @NonNull
  public final SubtitleListLayout layoutSubtitle;
  @NonNull
  public final ConstraintLayout layoutYear;
  @NonNull
  public final TagFlowLayout lyActor;
  @NonNull
  public final TagFlowLayout lySkills;
  @NonNull
  public final MergedAppBarLayout mergedappbarlayout;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ConstraintLayout root;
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
  public final TextView textView6;
  @NonNull
  public final TextView textView7;
  @NonNull
  public final TextView textView8;
  @NonNull
  public final TextView textView9;
  @NonNull
  public final TextView txtRating;
  /**
   * The parameter order follows the layout's ids and must match the generated implementation's
   * constructor call exactly.
   */
  protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bottomSheet, ConstraintLayout constraintLayout,
      CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, ImageView imageView,
      ImageView imageView1, ImageView imageView5, ImageView imageView6, ImageView imgBack,
      ImageView imgPoster, ConstraintLayout layoutRating, SubtitleListLayout layoutSubtitle,
      ConstraintLayout layoutYear, TagFlowLayout lyActor, TagFlowLayout lySkills,
      MergedAppBarLayout mergedappbarlayout, ProgressBar progressBar, ConstraintLayout root,
      TextView textView10, TextView textView12, TextView textView13, TextView textView14,
      TextView textView15, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView txtRating) {
    // The parent constructor must run before the final fields below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imgBack = imgBack;
    this.imgPoster = imgPoster;
    this.layoutRating = layoutRating;
    this.layoutSubtitle = layoutSubtitle;
    this.layoutYear = layoutYear;
    this.lyActor = lyActor;
    this.lySkills = lySkills;
    this.mergedappbarlayout = mergedappbarlayout;
    this.progressBar = progressBar;
    this.root = root;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.txtRating = txtRating;
  }
  /**
   * Implementations decide whether setting this triggers a rebind.
   */
  public abstract void setDetailModel(@Nullable DetailViewModel detailModel);
  /**
   * Returns the last value set, or null if none has been set.
   */
  @Nullable
  public DetailViewModel getDetailModel() {
    return mDetailModel;
  }

  /**
   * Expected to schedule a rebind so the views follow the new movie.
   */
  public abstract void setMovie(@Nullable Movie movie);
  /**
   * May be null until a movie is bound.
   */
  @Nullable
  public Movie getMovie() {
    return mMovie;
  }

    /**
   * Inflates the view hierarchy represented in the layout file,
   * {@code R.layout.fragment_detail} and binds it to the given
   * {@code android.view.ViewGroup}.
   *
   * <p>
   * The inflated hierarchy includes the root
   * {@code View} that is specified in the layout file.
   * This is a convenience method
   * for clients that want to add the inflated hierarchy to a parent.
   * The root {@code View} of the inflated hierarchy can be retrieved by calling
   * {@link getRoot} on the returned FragmentDetailBinding.
   * The inflated views can be retrieved by name by calling {@link android.view.View#findViewById(int)}
   * on the returned FragmentDetailBinding.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent The view group to which the inflated views will be added.
   * @param attachToParent Indicate whether to add the inflated view hierarchy to the parent.
   * @return The FragmentDetailBinding for the inflated hierarchy.
   */
  @NonNull
    public static FragmentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                               @Nullable android.view.ViewGroup parent,
                                               boolean attachToParent) {
        // Delegates with the default DataBindingComponent; a null component is accepted by the
        // four-argument overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
   * Inflates the view hierarchy represented in the layout file,
   * {@code R.layout.fragment_detail} and binds it to the given
   * {@code android.view.ViewGroup}.
   *
   * <p>
   * The inflated hierarchy includes the root
   * {@code View} that is specified in the layout file.
   * This is a convenience method
   * for clients that want to add the inflated hierarchy to a parent.
   * The root {@code View} of the inflated hierarchy can be retrieved by calling
   * {@link getRoot} on the returned FragmentDetailBinding.
   * The inflated views can be retrieved by name by calling {@link android.view.View#findViewById(int)}
   * on the returned FragmentDetailBinding.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent The view group to which the inflated views will be added.
   * @param attachToParent Indicate whether to add the inflated view hierarchy to the parent.
   * @param bindingComponent The DataBindingComponent that will be added to the binding.
   * @return The FragmentDetailBinding for the inflated hierarchy.
   * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
    public static FragmentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                               @Nullable android.view.ViewGroup parent,
                                               boolean attachToParent,
                                               @Nullable Object bindingComponent) {
        // The cast is valid only while R.layout.fragment_detail maps to this binding class.
        return (FragmentDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail, parent, attachToParent, bindingComponent);
    }
    /**
   * Inflates the view hierarchy represented in the layout file,
   * {@code R.layout.fragment_detail} and binds it to the given LayoutInflater.
   *
   * <p>
   * The inflated hierarchy includes the root
   * {@code View} that is specified in the layout file.
   * This is a convenience method
   * for clients that want to add the inflated hierarchy to a parent.
   * The root {@code View} of the inflated hierarchy can be retrieved by calling
   * {@link getRoot} on the returned FragmentDetailBinding.
   * The inflated views can be retrieved by name by calling {@link android.view.View#findViewById(int)}
   * on the returned FragmentDetailBinding.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @return The FragmentDetailBinding for the inflated hierarchy.
   */
  @NonNull
    public static FragmentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the three-argument inflate without a parent, so parent layout params are not
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
   * Inflates the view hierarchy represented in the layout file,
   * {@code R.layout.fragment_detail} and binds it to the given LayoutInflater.
   *
   * <p>
   * The inflated hierarchy includes the root
   * {@code View} that is specified in the layout file.
   * This is a convenience method
   * for clients that want to add the inflated hierarchy to a parent.
   * The root {@code View} of the inflated hierarchy can be retrieved by calling
   * {@link getRoot} on the returned FragmentDetailBinding.
   * The inflated views can be retrieved by name by calling {@link android.view.View#findViewById(int)}
   * on the returned FragmentDetailBinding.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param bindingComponent The DataBindingComponent that will be added to the binding.
   * @return The FragmentDetailBinding for the inflated hierarchy.
   * @deprecated use {@link #inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  @NonNull
    public static FragmentDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root view is returned detached; the caller must attach it.
        return (FragmentDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail, null, false, bindingComponent);
    }

  /**
   * Binds the given root view and returns the corresponding binding.
   */
  @NonNull
    public static FragmentDetailBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_detail layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
   * Binds the given root view and returns the corresponding binding.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
    public static FragmentDetailBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Resolves the implementation through the layout id, in the same way as the inflate
        // overloads.
        return (FragmentDetailBinding)bind(bindingComponent, view, R.layout.fragment_detail);
    }
}
