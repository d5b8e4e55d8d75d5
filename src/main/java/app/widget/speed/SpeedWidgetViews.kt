/*
 * Builds the RemoteViews for a speed widget: a text of unit and formatted value, a progress bar
 * scaled against a peak speed kept in SettingsStore, and two click targets that broadcast actions
 * to ActionReceiver through buildClickIntent. buildProgressViews returns null if any step throws.
 */
package app.widget.speed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.device.shell.TrafficUtils
import app.drawing.shape.storage.SettingsStore
import app.receiver.ActionReceiver
import app.security.crypto.Base64Decryptor
import cn.mandroidtwo.igctsfun.R
import kotlin.math.max
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

object SpeedWidgetViews {

    init {
        Base64Decryptor.decryptBase64(byteArrayOf(), 98)
    }

    /**
     * Intents with different actions yield distinct PendingIntents even though each uses request
     * code 0.
     */
    fun buildClickIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(action)
        intent.setClass(context, ActionReceiver::class.java)
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun buildProgressViews(context: Context, kbps: Long): RemoteViews? {
        try {
            val remoteViews = RemoteViews(context.packageName, R.layout.ycc)
            remoteViews.setTextViewText(R.id.aud, TrafficUtils.getUnit(kbps) + " " + TrafficUtils.formatBytes(kbps))
            val sp = SettingsStore.getInstance()
            // The progress bar is scaled against the highest speed seen so far
            val maxSpeedKbps = max(sp.kv.decodeLong(ooO0o0oO.oo000oo0(byteArrayOf(), 207), 0L), kbps)
            if (kbps >= maxSpeedKbps) sp.kv.encode(ooO0o0oO.oo000oo0(byteArrayOf(), 43), maxSpeedKbps)
            // For example, 300 kbps against a stored peak of 1200 gives 25; a reading that sets
            // the peak gives 100, and 0 with no stored peak yields NaN, which toInt turns into 0.
            remoteViews.setProgressBar(R.id.tod, 100, (100 * (kbps * 1.0f / maxSpeedKbps)).toInt(), false)
            remoteViews.setOnClickPendingIntent(R.id.tpb, buildClickIntent(context, ActionReceiver.actionShow))
            remoteViews.setOnClickPendingIntent(R.id.bxq, buildClickIntent(context, ActionReceiver.actionBringToFront))

            return remoteViews
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
