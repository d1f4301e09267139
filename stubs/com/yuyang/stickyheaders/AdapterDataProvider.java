// Replacement for the sticky headers library: gives the layout manager the adapter's items, so it
// can tell the headers (StickyHeaderModel) from the rows.
package com.yuyang.stickyheaders;

import java.util.List;

public interface AdapterDataProvider {
    List<?> getAdapterData();
}
