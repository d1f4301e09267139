/*
 * Implements the header binding. It locates the two views, marks the bindings dirty, and on each
 * executeBindings pass writes the current Title's language into txtLanguage. setTitle stores the
 * Title, sets dirty bit 0x1, notifies property 9 and requests a rebind, while invalidateAll sets
 * bit 0x2 instead. executeBindings copies and clears the flags under a lock on this, and writes
 * the text only when one of those two bits is set.
 */
package com.valmeren.mysubscence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmeren.mysubscence.R;

public class ItemSubtitleHeaderBindingImpl extends ItemSubtitleHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageView8 is found by id in slot 2, and txtLanguage in slot 1 is found through its
        // binding tag. That is why only txtLanguage and the root have their tags cleared.
        sViewsWithIds.put(R.id.imageView8, 2);
    }

    public ItemSubtitleHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSubtitleHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtLanguage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 9: title
        if (9 == variableId) {
            setTitle((com.valmeren.mysubscence.model.Title) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable com.valmeren.mysubscence.model.Title Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // Clearing the flags inside the lock lets a concurrent setTitle leave its bit set for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleLanguage = null;
        com.valmeren.mysubscence.model.Title title = mTitle;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the text is
        // written, as null if no Title is set yet.
        if ((dirtyFlags & 0x3L) != 0) {



                if (title != null) {
                    // read title.language
                    titleLanguage = title.getLanguage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLanguage, titleLanguage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
