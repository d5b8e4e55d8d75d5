/*
 * Checks that the downloader service, reached through its route, passes a URL to the system
 * DownloadManager. Robolectric's DownloadManager shadow counts the requests, and a query reads the
 * stored URI back.
 */
package app.download

import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.web.IDownloader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloaderServiceTest {

    // The downloader service, opened by its route as the web page's download listener asks for it,
    // hands a URL to the system DownloadManager
    @Test
    fun downloadIsEnqueuedWithTheSystemDownloadManager() {
        val downloader = ARouter.getInstance().build("/extsrv/downloader").navigation() as IDownloader
        downloader.startDownload("http://127.0.0.1/files/tool.apk?v=2")
        // Idling the main looper runs any work posted to the main thread, so the request is
        // recorded before the count is read.
        shadowOf(Looper.getMainLooper()).idle()

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Exactly one request must exist, so either a second enqueue or none would fail here.
        assertEquals(1, shadowOf(manager).requestCount)
        manager.query(DownloadManager.Query()).use {
            it.moveToFirst()
            // The stored URI must match the input exactly, query string included.
            assertEquals("http://127.0.0.1/files/tool.apk?v=2", it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)))
        }
    }
}
