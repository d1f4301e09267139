/*
 * Callbacks for how a download ends and for its progress as an integer percentage.
 */
package com.valmeren.mysubscence.model

interface OnAttachmentDownloadListener {
    fun onAttachmentDownloadedSuccess()

    fun onAttachmentDownloadedError()

    fun onAttachmentDownloadedFinished()

    fun onAttachmentDownloadUpdate(percent: Int)
}
