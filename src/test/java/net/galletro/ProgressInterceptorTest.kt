/*
 * Checks that ProgressInterceptor reports a download's progress. A second interceptor answers
 * every call with a 20,000-byte body, so no network is used. The listener records each update as a
 * triple. After the body is read, the per-update byte counts must add up to 20,000 and the last
 * running total must be 20,000. Every update must also carry 20,000 as the content length.
 */
package net.galletro

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test

class ProgressInterceptorTest {

    @Test
    fun downloadReportsEveryByteReadAgainstTheContentLength() {
        // toByte wraps, so the bytes repeat 0..127, -128..-1; only the size matters.
        val payload = ByteArray(20_000) { it.toByte() }
        val updates = mutableListOf<Triple<Long, Long, Long>>()
        val listener = object : ProgressListener {
            override fun onFailed(throwable: Throwable) {}
            override fun onClose() {}
            override fun onStateChanged(state: Boolean) {}
            override fun update(bytesRead: Long, totalBytesRead: Long, contentLength: Long) {
                updates += Triple(bytesRead, totalBytesRead, contentLength)
            }
        }
        // the network is replaced by an interceptor that answers with the payload
        val client = OkHttpClient.Builder()
            .addInterceptor(ProgressInterceptor(listener))
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(payload.toResponseBody("application/octet-stream".toMediaType())).build()
            }
            .build()

        // bytes() reads the body to its end; the updates are checked only after that.
        val body = client.newCall(Request.Builder().url("http://127.0.0.1/file").build()).execute().body!!.bytes()

        assertEquals(payload.size, body.size)
        assertEquals(payload.size.toLong(), updates.sumOf { it.first })
        assertEquals(payload.size.toLong(), updates.last().second)
        // The body is built from a byte array, so its content length is known to be 20,000.
        updates.forEach { assertEquals(payload.size.toLong(), it.third) }
    }
}
