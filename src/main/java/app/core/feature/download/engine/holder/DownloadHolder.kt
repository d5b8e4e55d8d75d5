package app.core.feature.download.engine.holder

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.di.component.AppComponentHolder
import app.log.EventLog

/**
 * The downloads of the system DownloadManager: the downloader enqueues through it, and a download's
 * state is read back by its id; a finished download is opened with the app that views its type.
 */
object DownloadHolder {

    /** A download's state as DownloadManager reports it; null fields when the id is unknown. */
    data class DownloadInfo(val id: Long, val status: Int, val localUri: String?, val mediaType: String?)

    fun context(): Context = AppComponentHolder.baseAppComponent.context()

    fun downloadManager(): DownloadManager = context().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    fun logger(): EventLog.Logger = EventLog.getLogger("downloader")

    fun queryDownload(id: Long): DownloadInfo {
        downloadManager().query(DownloadManager.Query().setFilterById(id)).use { cursor ->
            if (cursor == null || !cursor.moveToFirst()) return DownloadInfo(id, 0, null, null)
            return DownloadInfo(
                id,
                cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)),
                cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)),
                cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE)),
            )
        }
    }

    fun queryStatus(id: Long): DownloadInfo = queryDownload(id)

    /** Opens a finished download; one still running or failed is only logged. */
    fun notifyDownload(info: DownloadInfo) {
        val uri = info.localUri
        if (info.status != DownloadManager.STATUS_SUCCESSFUL || uri == null) {
            logger().logDebug("download ${info.id} status ${info.status}")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.parse(uri), info.mediaType)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context().startActivity(intent)
        } catch (e: Exception) {
            logger().logWarning("no app opens download ${info.id}: $e")
        }
    }

    fun handleCompleted(info: DownloadInfo) = notifyDownload(info)
}
