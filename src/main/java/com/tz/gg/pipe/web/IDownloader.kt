/*
 * Declares a routable provider that starts downloads by URL, with a value type pairing a task id
 * and its URL.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider
import app.security.crypto.StringDecoder as BuilderDecoder
import app.security.crypto.StringDecoder as StringCipher
import app.security.crypto.StringDecoder

interface IDownloader : IProvider {

    fun startDownload(url: String)

    data class DownloadTask(val taskId: Int, val url: String) {

        // Interleaves decoded fragments with the id and URL, and the last call appends one more
        // fragment and returns the built string.
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringCipher.decode(byteArrayOf(), 88))
            builder.append(taskId)
            builder.append(StringDecoder.decode(byteArrayOf(), 220))
            builder.append(url)
            return BuilderDecoder.appendAndBuild(byteArrayOf(), 55, builder)
        }

    }
}
