/*
 * Hands WebView download requests to an IDownloader that is resolved through ARouter on first use.
 * A request is skipped and logged when it has no URL, when its length is not positive, or when no
 * downloader is available.
 */
package app.webview.client

import app.log.EventLog
import com.alibaba.android.arouter.launcher.ARouter as RouteBuilder
import app.security.crypto.StringDecoder as XorDecryptor
import android.webkit.DownloadListener
import com.tz.gg.pipe.web.IDownloader

class WebDownloadListener : DownloadListener {
    /**
     * The lookup runs only once. If navigation returns something that is not an IDownloader, the
     * null result is kept and every later download is only logged.
     */
    val downloaderLazy = lazy {
        RouteBuilder.getInstance()
            .build(XorDecryptor.decryptXor(byteArrayOf(), 158))
            .navigation() as? IDownloader
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        if (url.isNullOrEmpty()) {
            EventLog.warn(XorDecryptor.decryptXor(byteArrayOf(), 205))
            return
        }
        // Both checks run before the lazy value is read, so a rejected request never triggers the
        // downloader lookup.
        if (contentLength <= 0) {
            EventLog.warn(XorDecryptor.decryptXor(byteArrayOf(), 234))
            return
        }
        if (downloaderLazy.value != null) {
            EventLog.info(XorDecryptor.decryptXor(byteArrayOf(), 209) + url + "]")
            downloaderLazy.value?.startDownload(url)
        } else {
            EventLog.warn(XorDecryptor.decryptXor(byteArrayOf(), 240))
        }
    }
}
