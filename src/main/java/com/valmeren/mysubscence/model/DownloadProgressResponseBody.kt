/*
 * Wraps an OkHttp response body so that reading it reports progress as a percentage. source()
 * lazily wraps the inner source in a counting ForwardingSource, and each read sends the running
 * percentage to the listener. Content type and length are delegated to the wrapped body, which
 * must not be null.
 */
package com.valmeren.mysubscence.model

import java.io.IOException

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

class DownloadProgressResponseBody(private val responseBody: ResponseBody?, private val progressListener: OnAttachmentDownloadListener?) : ResponseBody() {
    /**
     * Created on the first source() call and then reused, so every read goes through one byte
     * counter.
     */
    private var bufferedSource: BufferedSource? = null

    override fun contentType(): MediaType? {
        return responseBody!!.contentType()
    }

    override fun contentLength(): Long {
        return responseBody!!.contentLength()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody!!.source()))
        }
        return bufferedSource!!
    }

    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            /**
             * Running total across reads; it grows only by the byte counts actually returned.
             */
            var totalBytesRead: Long = 0

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                val readBytes = if (bytesRead != -1L) bytesRead else 0L
                totalBytesRead += readBytes
                // For example, 2,500 of 10,000 bytes read gives 25. Reaching end of stream always
                // reports 100.
                val progress = if (bytesRead == -1L) 100F else totalBytesRead.toFloat() / responseBody!!.contentLength() * 100
                // This fires on every read, so the listener can receive the same percentage
                // several times.
                progressListener?.onAttachmentDownloadUpdate(progress.toInt())
                return bytesRead
            }
        }
    }

}
