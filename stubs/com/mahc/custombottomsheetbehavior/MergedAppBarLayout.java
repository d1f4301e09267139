// Replacement for the custom bottom sheet library's merged app bar, which no registry here serves:
// only the fragment_detail binding names the type, so it is a plain AppBarLayout.
package com.mahc.custombottomsheetbehavior;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class MergedAppBarLayout extends AppBarLayout {
    public MergedAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
