/*
 * Shared binding logic for the two movie row layouts. The constructor maps the row's root and two
 * text views. setRow is reached through each subclass's named setter, or through setVariable with
 * that subclass's own variable id. It stores the movie, marks it dirty and requests a rebind.
 * executeBindings then writes the title and year into the two text views. The dirty flags are
 * guarded by the object's lock.
 */
package com.valmeren.mysubscence.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valmeren.mysubscence.model.Movie;

/**
 * Base of the bindings for the two movie row layouts (item_movie, item_search_movie): slot 1 shows
 * the movie's title and slot 2 its year. Each layout names the movie variable its own way.
 */
public abstract class MovieRowBinding extends ViewDataBinding {
    /**
     * The one variable id this row accepts and reports through notifyPropertyChanged, fixed by the
     * subclass constructor: 2 for item_movie and 1 for item_search_movie.
     */
    private final int variableId;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private Movie mRow;

    // 0x1 marks the movie dirty, 0x2 is the invalidate-all flag.
    private long mDirtyFlags = -1L;

    protected MovieRowBinding(DataBindingComponent bindingComponent, View root, int variableId) {
        // No table of views with ids is given; only the root and the two bound text views, in
        // slots 0 to 2, are mapped.
        this(bindingComponent, root, variableId, mapBindings(bindingComponent, root, 3, null, null));
    }

    private MovieRowBinding(DataBindingComponent bindingComponent, View root, int variableId, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.variableId = variableId;
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first invalidate forces an initial bind, so both text views are set, to null when no
        // movie has been set yet.
        invalidateAll();
    }

    @Nullable
    protected Movie getRow() {
        return mRow;
    }

    protected void setRow(@Nullable Movie row) {
        this.mRow = row;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with this row's own id, so observers of item_movie and item_search_movie each
        // see their own variable change.
        notifyPropertyChanged(variableId);
        super.requestRebind();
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
        // For example, an ItemSearchMovieBindingImpl accepts id 1 and rejects id 2 by returning
        // false, so the caller can tell the variable is absent.
        if (variableId == this.variableId) {
            setRow((Movie) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Movie row = mRow;
        // Both views update together when either bit is set. A null row clears both texts instead
        // of keeping the previous movie's title and year.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, row != null ? row.getTitle() : null);
            TextViewBindingAdapter.setText(this.mboundView2, row != null ? row.getYear() : null);
        }
    }
}
