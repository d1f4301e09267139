/*
 * Abstract binding for a local subtitle row. It holds the row's icon and text views, which the
 * constructor sets once, and the bound LocalSubtitle, which subclasses store through setSubtitle
 * and callers read back with getSubtitle.
 */
package com.valmeren.mysubscence.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valmeren.mysubscence.model.LocalSubtitle;

/**
 * Binding for R.layout.item_local_subtitle: one downloaded file, shown by its name.
 */
public abstract class ItemLocalSubtitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView9;
    @NonNull
    public final TextView textView18;

    /**
     * Written only by the subclass's setSubtitle; getSubtitle returns it as last set, or null
     * before any set.
     */
    @Bindable
    protected LocalSubtitle mSubtitle;

    protected ItemLocalSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView imageView9, TextView textView18) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView9 = imageView9;
        this.textView18 = textView18;
    }

    public abstract void setSubtitle(@Nullable LocalSubtitle subtitle);

    @Nullable
    public LocalSubtitle getSubtitle() {
        return mSubtitle;
    }
}
