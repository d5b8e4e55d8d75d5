/*
 * Starts system downloads through Android's DownloadManager and remembers each enqueued id in
 * downloadStore under a key built by joinKey. init creates a DownloadWatcher once and registers it
 * as a broadcast receiver for two actions, and startDownload does not use it. startDownload reads
 * the stored value asynchronously. An empty value enqueues a new request, a positive numeric id is
 * queried and reported through DownloadEnv, and anything else is only logged as a warning.
 */
package app.download

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.web.IDownloader
import com.tz.gg.zz.adsmodule.d.DownloadWatcher

import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okio.ByteString.Companion.toByteString

import app.security.crypto.StringDecoder as StringCodec
import app.storage.downloadStore
import app.storage.joinKey
import app.core.feature.download.engine.holder.DownloadHolder as DownloadEnv
import app.security.crypto.StringDecoder as TextCipher

@Route(path = "/extsrv/downloader")
class DownloaderService : IDownloader {
    /**
     * Set only by init; reading it before a successful init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var watcher: DownloadWatcher

    override fun init(context: Context?) {
        // A null context or a repeated call leaves any existing watcher untouched.
        if (context != null && !::watcher.isInitialized) {
            watcher = DownloadWatcher(context)
            watcher.let {
                // The registered flag lets only the caller that flips it from false to true
                // register the receiver.
                if (it.registered.compareAndSet(false, true)) {
                    it.appContext.registerReceiver(it, IntentFilter().apply {
                        addAction(StringCodec.decode(byteArrayOf(), 29))
                        addAction(StringCodec.decode(byteArrayOf(), 205))
                    })
                }
            }
        }
    }

    override fun startDownload(url: String) {
        val prefix = StringCodec.decode(byteArrayOf(), 9)
        url.hashCode()
        val hash = byteArrayOf().toByteString().hex()
        val key = joinKey(prefix, hash)
        // The stored value is the DownloadManager id of an earlier download, or empty
        downloadStore.async().get(key).subscribeBy(onSuccess = {
            if (it.isEmpty()) {
                val name = url.substringBefore('?').substringAfterLast('/')
                val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                // Creates the public Downloads directory if it is absent, before the request
                // targets it.
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                val request = DownloadManager.Request(Uri.parse(url))
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or
                            DownloadManager.Request.NETWORK_WIFI)
                    .setTitle(StringCodec.decode(byteArrayOf(), 82) + key + "]")
                    .setDescription(StringCodec.decode(byteArrayOf(), 7))
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                        name)
                val downloadManager = DownloadEnv.downloadManager()
                val id = downloadManager.enqueue(request)
                // Storing the id as a decimal string means a later lookup under the same key takes
                // the non-empty branch.
                downloadStore.put(key, id.toString())
                DownloadEnv.logger().i(StringCodec.decode(byteArrayOf(), 23) +
                        key + StringCodec.decode(byteArrayOf(), 108) +
                        url + TextCipher.decrypt(byteArrayOf(), 165) +
                        id)
                // A Toast must be shown on the main thread, and this code does not fix the
                // callback's thread, so the Toast is posted to Dispatchers.Main.
                GlobalScope.launch(Dispatchers.Main) {
                    val msg = StringCodec.decode(byteArrayOf(), 93)
                    Toast.makeText(DownloadEnv.context(), msg, Toast.LENGTH_SHORT).show()
                }
            } else {
                // A value that is not a number, or is zero or negative, ends in the warning
                // branch: "42" queries download 42, while "abc" becomes 0.
                val parsed = it.toLongOrNull()
                val id = parsed ?: 0L
                if (id > 0) {
                    val info = DownloadEnv.queryDownload(id)
                    DownloadEnv.logger().d(TextCipher.decrypt(byteArrayOf(), 147) + info +
                            TextCipher.decrypt(byteArrayOf(), 221) +
                            key + TextCipher.decrypt(byteArrayOf(), 57) +
                            url + StringCodec.decode(byteArrayOf(), 228)
                            + it)
                    DownloadEnv.notifyDownload(info)
                } else {
                    // Logs the key, the URL and the raw stored value without starting a new
                    // download.
                    DownloadEnv.logger().w(TextCipher.decrypt(byteArrayOf(), 96) + key +
                            StringCodec.decode(byteArrayOf(), 208)
                            + url +
                            StringCodec.decode(byteArrayOf(), 128) + it)
                }
            }
        })
    }

}
