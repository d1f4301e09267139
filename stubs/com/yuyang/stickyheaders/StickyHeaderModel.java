// Replacement for the sticky headers library, which no registry here serves: marks a list item as
// a section header.
package com.yuyang.stickyheaders;

public interface StickyHeaderModel {
}
