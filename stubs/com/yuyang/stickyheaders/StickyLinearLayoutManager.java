// Replacement for the sticky headers library's layout manager, which no registry here serves: a
// vertical list in which the headers that the data provider marks scroll with their rows.
package com.yuyang.stickyheaders;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class StickyLinearLayoutManager extends LinearLayoutManager {
    public StickyLinearLayoutManager(Context context, AdapterDataProvider headerProvider) {
        // The provider is ignored, so no header stays pinned at the top as in the library.
        super(context);
    }
}
