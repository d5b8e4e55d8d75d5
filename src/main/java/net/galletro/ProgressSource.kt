/*
 * Counts bytes as they pass through a forwarding source and reports each read, the running total
 * and the body's declared length.
 */
package net.galletro

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ProgressSource(val body: ProgressResponseBody, val upstream: Source, delegate: Source):
        ForwardingSource(delegate) {
    private var bytesRead: Long = 0
    private var contentLength: Long = 0

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        var bytesJustRead = 0L
        val byteReadNow = super.read(sink, byteCount)
        // -1 marks the end of the source and counts as no bytes read
        if (byteReadNow != -1L) {
            bytesJustRead = byteReadNow
        }
        // Read again on every call. It may be -1 when the length is unknown, and it is passed on
        // as is.
        this.contentLength = this.body.upstreamBody.contentLength()
        this.bytesRead += bytesJustRead
        // The end of the stream still causes a call with 0 bytes. For example, reads of 8192 and
        // 100 bytes report totals of 8192, 8292, then 8292.
        this.body.listener.update(bytesJustRead, this.bytesRead, this.contentLength)
        return byteReadNow
    }
}
