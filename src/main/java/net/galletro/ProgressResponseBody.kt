/*
 * Wraps a response body so its bytes flow through a ProgressSource, while length and type come
 * straight from the wrapped body.
 */
package net.galletro

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(val upstreamBody: ResponseBody, val listener: ProgressListener) : ResponseBody() {
    private var cachedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return this.upstreamBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return this.upstreamBody.contentType()
    }

    override fun source(): BufferedSource {
        // Built once and cached, so repeated source() calls share one stream and one running byte
        // count.
        if (this.cachedSource == null) {
            val upstream = this.upstreamBody.source()
            val bufferedSource = ProgressSource(this, upstream, upstream).buffer()
            // Buffers the whole body right away, so all progress updates fire before source()
            // first returns.
            bufferedSource.request(Long.MAX_VALUE)
            this.cachedSource = bufferedSource
        }
        return this.cachedSource!!
    }
}
