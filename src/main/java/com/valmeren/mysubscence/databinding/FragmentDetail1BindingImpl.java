/*
 * Binds the movie detail layout to a Movie. mapBindings fills a 37-slot array: slots 0 to 19 hold
 * the tagged views that expressions write to, and slots 20 to 36 hold views located only by id
 * through sViewsWithIds. The constructor hands every slot to the parent's fields, clears the tags,
 * ties the root to this binding and calls invalidateAll. After that, setMovie sets dirty bit 0x2
 * and asks for a rebind. executeBindings then reads the Movie's strings and pushes them into the
 * views through the app's binding adapters and TextViewBindingAdapter.
 */
package com.valmeren.mysubscence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valmeren.mysubscence.R;

public class FragmentDetail1BindingImpl extends FragmentDetail1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each layout id maps to an array slot from 20 upward, after the 20 tagged views, so
        // mapBindings can place id-only views without clashing with tagged ones.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valmeren.mysubscence.R.id.article_app_bar_layout, 20);
        sViewsWithIds.put(com.valmeren.mysubscence.R.id.constraintLayout, 21);
        sViewsWithIds.put(com.valmeren.mysubscence.R.id.img_back, 22);
        sViewsWithIds.put(com.valmeren.mysubscence.R.id.scroll, 23);
        sViewsWithIds.put(com.valmeren.mysubscence.R.id.root, 24);
        sViewsWithIds.put(com.valmeren.mysubscence.R.id.progressBar, 25);
        sViewsWithIds.put(com.valmeren.mysubscence.R.id.imageView1, 26);
        sViewsWithIds.put(com.valmeren.mysubscence.R.id.imageView, 27);
        sViewsWithIds.put(com.valmeren.mysubscence.R.id.textView8, 28);
        sViewsWithIds.put(com.valmeren.mysubscence.R.id.frameLayout, 29);
        sViewsWithIds.put(com.valmeren.mysubscence.R.id.imageView5, 30);
        sViewsWithIds.put(com.valmeren.mysubscence.R.id.listSubtitle, 31);
        sViewsWithIds.put(com.valmeren.mysubscence.R.id.progressBarSubtitle, 32);
        sViewsWithIds.put(com.valmeren.mysubscence.R.id.txtNoSubtitle, 33);
        sViewsWithIds.put(com.valmeren.mysubscence.R.id.layoutDownload, 34);
        sViewsWithIds.put(com.valmeren.mysubscence.R.id.txtDownload, 35);
        sViewsWithIds.put(com.valmeren.mysubscence.R.id.progressDownload, 36);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Starting with every bit set keeps hasPendingBindings true until the constructor's
     * invalidateAll narrows the flags and the first pass clears them.
     */
    private long mDirtyFlags = -1L;

    public FragmentDetail1BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 37 is the 20 tagged views plus the 17 entries in sViewsWithIds; a smaller count would
        // leave slots the constructor casts missing.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 37, sIncludes, sViewsWithIds));

    }
    private FragmentDetail1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[12]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.ProgressBar) bindings[32]
            , (android.widget.ProgressBar) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[8]
            );
        // The same 20 views that filled slots 0 to 19 are cleared here, including mboundView6, so
        // the binding tags used for lookup do not stay on the views.
        this.adViewSubtitle.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.imageView6.setTag(null);
        this.imgPoster.setTag(null);
        this.layoutRating.setTag(null);
        this.layoutYear.setTag(null);
        this.lyActor.setTag(null);
        this.lySkills.setTag(null);
        // Slot 6 has no parent field, so this private reference is the only handle the binding
        // keeps for the runtime text view.
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.spinner.setTag(null);
        this.textView10.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        this.textView19.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView9.setTag(null);
        this.txtRating.setTag(null);
        
        // Tagging the root with this binding lets a later bind call on the same view find this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it falls inside the 0x6 mask in executeBindings, so
                // the first pass writes every view even before any Movie is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 3 and 2 route to the two setters; any other id leaves the bindings
        // untouched and returns false.
        if (3 == variableId) {
            setDetailModel((com.valmeren.mysubscence.view.detail.DetailViewModel) variable);
        }
        else if (2 == variableId) {
            setMovie((com.valmeren.mysubscence.model.Movie) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested, so this call
     * alone does not refresh any view.
     */
    public void setDetailModel(@Nullable com.valmeren.mysubscence.view.detail.DetailViewModel DetailModel) {
        this.mDetailModel = DetailModel;
    }
    public void setMovie(@Nullable com.valmeren.mysubscence.model.Movie Movie) {
        this.mMovie = Movie;
        synchronized(this) {
            // OR-ing keeps any bits already pending, such as 0x4 from invalidateAll, so a later
            // pass still performs both updates.
            mDirtyFlags |= 0x2L;
        }
        // Property id 2 is the same id that setVariable routes to setMovie, so listeners on this
        // binding hear of the change.
        notifyPropertyChanged(2);
        // The rebind is only scheduled here; views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String movieGenres = null;
        java.lang.String movieDescription = null;
        java.lang.String movieRuntime = null;
        java.lang.String movieId = null;
        java.lang.String movieDirector = null;
        java.lang.String movieTitle = null;
        java.lang.String movieImage = null;
        // Copying mMovie into a local keeps the whole pass working on one Movie even if setMovie
        // is called meanwhile.
        com.valmeren.mysubscence.model.Movie movie = mMovie;
        java.lang.String movieActors = null;
        java.lang.String movieProduction = null;
        java.lang.String movieImdbRating = null;
        java.lang.String listSubtitleMovieTitle = null;

        // Mask 0x6 covers the movie bit 0x2 and the full-refresh bit 0x4. For example, a setMovie
        // call after a finished pass leaves flags at 0x2, and 0x2 & 0x6 = 2, so the fields are
        // read.
        if ((dirtyFlags & 0x6L) != 0) {



                // For a null movie, every string stays null, but the subtitle heading is still
                // formatted and all values below are still passed to the views.
                if (movie != null) {
                    // read movie.genres
                    movieGenres = movie.getGenres();
                    // read movie.description
                    movieDescription = movie.getDescription();
                    // read movie.runtime
                    movieRuntime = movie.getRuntime();
                    // read movie.id
                    movieId = movie.getId();
                    // read movie.director
                    movieDirector = movie.getDirector();
                    // read movie.image
                    movieImage = movie.getImage();
                    // read movie.actors
                    movieActors = movie.getActors();
                    // read movie.title
                    movieTitle = movie.getTitle();
                    // read movie.imdbRating
                    movieImdbRating = movie.getImdbRating();
                    // read movie.production
                    movieProduction = movie.getProduction();
                }


                // read @string/list_subtitle(movie.title)
                listSubtitleMovieTitle = textView19.getResources().getString(R.string.list_subtitle, movieTitle);
        }
        // The same mask gates writing, so the values read above are applied only in a pass that
        // read them.
        if ((dirtyFlags & 0x6L) != 0) {

            // The visibility of the ad view, the rating and year rows, the spinner and text views
            // 9, 12, 13, 14 and 19 all follow movieId through setVisibleOrGone.
            com.valmeren.mysubscence.adapter.BindingAdapterKt.setVisibleOrGone(this.adViewSubtitle, movieId);
            // The same image URL feeds two views: the plain loader for imageView6 and the rounded
            // loader for the poster.
            com.valmeren.mysubscence.adapter.BindingAdapterKt.bindImageFromUrl(this.imageView6, movieImage);
            com.valmeren.mysubscence.adapter.BindingAdapterKt.bindRoundedImageFromUrl(this.imgPoster, movieImage);
            com.valmeren.mysubscence.adapter.BindingAdapterKt.setVisibleOrGone(this.layoutRating, movieId);
            com.valmeren.mysubscence.adapter.BindingAdapterKt.setVisibleOrGone(this.layoutYear, movieId);
            // Actors and genres arrive as single strings, and flow turns each one into the
            // contents of its TagFlowLayout.
            com.valmeren.mysubscence.adapter.BindingAdapterKt.flow(this.lyActor, movieActors);
            com.valmeren.mysubscence.adapter.BindingAdapterKt.flow(this.lySkills, movieGenres);
            // The runtime string reaches the otherwise unreferenced slot 6 view through
            // setDuration rather than plain setText.
            com.valmeren.mysubscence.adapter.BindingAdapterKt.setDuration(this.mboundView6, movieRuntime);
            com.valmeren.mysubscence.adapter.BindingAdapterKt.setVisibleOrGone(this.spinner, movieId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, movieDescription);
            com.valmeren.mysubscence.adapter.BindingAdapterKt.setVisibleOrGone(this.textView12, movieId);
            com.valmeren.mysubscence.adapter.BindingAdapterKt.setVisibleOrGone(this.textView13, movieId);
            com.valmeren.mysubscence.adapter.BindingAdapterKt.setVisibleOrGone(this.textView14, movieId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, movieDirector);
            // textView19 takes two adapters in a row: the formatted subtitle heading as text, then
            // visibility from movieId.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView19, listSubtitleMovieTitle);
            com.valmeren.mysubscence.adapter.BindingAdapterKt.setVisibleOrGone(this.textView19, movieId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, movieTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, movieProduction);
            com.valmeren.mysubscence.adapter.BindingAdapterKt.setVisibleOrGone(this.textView9, movieId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRating, movieImdbRating);
        }
    }
}
