package com.tz.gg.zz.adsmodule.d

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.feature.download.engine.holder.DownloadHolder
import app.log.EventLog
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 下载相关广播的接收器。
 */
class DownloadWatcher(context: Context) : BroadcastReceiver() {

    val appContext: Context = context.applicationContext
    val registered = AtomicBoolean(false)

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        when (intent.action) {
            Base64Decryptor.decryptBase64(byteArrayOf(), 214) -> {
                // 该广播无需处理
            }

            Base64Decryptor.decryptBase64(byteArrayOf(), 155) -> {
                val downloadId = intent.getLongExtra(Base64Decryptor.decryptBase64(byteArrayOf(), 215), -1L)
                if (downloadId > 0L) {
                    downloader().logDebug(StringDecoder.decode(byteArrayOf(), 163) + downloadId)
                    val engine = DownloadHolder
                    val details = engine.queryStatus(downloadId)
                    engine.handleCompleted(details)
                }
            }

            Base64Decryptor.decryptBase64(byteArrayOf(), 173) -> {
                val downloadId = intent.getLongExtra(StringDecoder.decode(byteArrayOf(), 73), -1L)
                if (downloadId > 0L) {
                    downloader().log(StringDecoder.decode(byteArrayOf(), 32) + downloadId)
                }
            }
        }
    }

    fun downloader(): EventLog.Logger = EventLog.getLogger(Base64Decryptor.decryptBase64(byteArrayOf(), 168))
}
