/*
 * Implements the subtitle row binding. The constructor locates the row's views, clears their
 * binding tags and marks everything dirty. setSubtitle records dirty bit 0x2, notifies property 4
 * and requests a rebind, so the views are written later in executeBindings and not in the setter.
 * The long mDirtyFlags, guarded by synchronizing on this, is the state the setters and the binding
 * pass share.
 */
package com.valmeren.mysubscence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmeren.mysubscence.R;

public class ItemSubtitleBindingImpl extends ItemSubtitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Only the view with id R.id.view is looked up by id, into slot 5. Slots 1 to 4 are found
        // through their binding tags, and slot 0 holds the ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 5);
    }

    public ItemSubtitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map onto the fields out of order: 2 to imageView7, 4 to textOpen, 1 to textView16,
        // 3 to textView17 and 5 to view. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.imageView7.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textOpen.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        setRootTag(root);
        // Makes sure the first binding pass fills the views even if no Subtitle is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-refresh bit 0x4 instead of ORing it in;
                // executeBindings tests this bit together with the subtitle bit 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 11 or 4 returns false, which tells the caller this binding has no such
        // variable.
        boolean variableSet = true;
        // 11: clickListener, 4: subtitle
        if (11 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setSubtitle((com.valmeren.mysubscence.model.Subtitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }
    public void setSubtitle(@Nullable com.valmeren.mysubscence.model.Subtitle Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitleOwner = null;
        java.lang.Integer subtitlePositive = null;
        com.valmeren.mysubscence.model.Subtitle subtitle = mSubtitle;
        java.lang.String subtitleReleaseName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null Subtitle leaves owner, positive and releaseName null, and the views below
                // are still written with those nulls.
                if (subtitle != null) {
                    // read subtitle.owner
                    subtitleOwner = subtitle.getOwner();
                    // read subtitle.positive
                    subtitlePositive = subtitle.getPositive();
                    // read subtitle.releaseName
                    subtitleReleaseName = subtitle.getReleaseName();
                }
        }
        // Example: after setSubtitle alone the flags are 0x2, and 0x2 & 0x6 is 2, so all five
        // calls below run. With flags 0, nothing is written.
        if ((dirtyFlags & 0x6L) != 0) {

            com.valmeren.mysubscence.adapter.BindingAdapterKt.rate(this.imageView7, subtitlePositive);
            com.valmeren.mysubscence.adapter.BindingAdapterKt.showLocalSubtitle(this.textOpen, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView16, subtitleReleaseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, subtitleOwner);
            com.valmeren.mysubscence.adapter.BindingAdapterKt.setVisibleOrGone(this.textView17, subtitleReleaseName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
