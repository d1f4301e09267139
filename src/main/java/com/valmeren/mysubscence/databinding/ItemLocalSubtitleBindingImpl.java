/*
 * Concrete row binding that writes the LocalSubtitle's file name into textView18. Setting the
 * subtitle marks it dirty and requests a rebind. executeBindings later takes and clears the dirty
 * flags under the lock, and updates the text only when the subtitle flag or the invalidate-all
 * flag is set. The constructor first maps the row's views into a three-slot array, then clears
 * their tags and invalidates, so the first pass always binds.
 */
package com.valmeren.mysubscence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valmeren.mysubscence.R;
import com.valmeren.mysubscence.model.LocalSubtitle;

/**
 * Concrete binding for item_local_subtitle: textView18 (slot 1) shows subtitle.fileName; the icon
 * has an id only (slot 2).
 */
public class ItemLocalSubtitleBindingImpl extends ItemLocalSubtitleBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Lists views that have an id but no expression: imageView9 lands in slot 2 of the
        // mapBindings array, which the constructor casts to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView9, 2);
    }

    // 0x1 marks subtitle dirty, 0x2 is the invalidate-all flag.
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a three-slot array: slot 0 is the root, slot 1 the
     * bound text view, slot 2 the icon.
     */
    public ItemLocalSubtitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemLocalSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the binding tags that mapBindings read from the root and the text view;
        // setRootTag then links the root to this binding.
        this.textView18.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first executeBindings writes the text even if setSubtitle
        // is never called; with no subtitle the text is set to null.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 12 is the only id accepted here, and it matches the id sent by notifyPropertyChanged in
        // setSubtitle. Any other id returns false, telling the caller the variable isn't in this
        // layout.
        if (12 == variableId) {
            setSubtitle((LocalSubtitle) variable);
            return true;
        }
        return false;
    }

    /**
     * The field is written before the flag is raised, so a rebind started by this call already
     * sees the new subtitle. For example, flags of 0 become 0x1, and the next executeBindings
     * updates the text.
     */
    @Override
    public void setSubtitle(@Nullable LocalSubtitle Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a set that arrives during
            // binding raises a fresh flag and isn't lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocalSubtitle subtitle = mSubtitle;
        // Mask 0x3 covers both bits: 0x1 after setSubtitle and 0x2 after invalidateAll. With
        // neither bit set, the text view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView18, subtitle != null ? subtitle.getFileName() : null);
        }
    }
}
