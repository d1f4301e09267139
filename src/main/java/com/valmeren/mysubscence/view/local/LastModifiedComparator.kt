package com.valmeren.mysubscence.view.local

import java.io.File
import java.util.Comparator

// Orders files by last modification time, newest first
object LastModifiedComparator : Comparator<File> {
    /**
     * Equal timestamps compare as 0, so such folders keep no guaranteed relative order.
     */
    override fun compare(file: File, other: File): Int {
        return if (other.lastModified() < file.lastModified()) -1
        else if (other.lastModified() == file.lastModified()) 0
        else 1
    }
}
