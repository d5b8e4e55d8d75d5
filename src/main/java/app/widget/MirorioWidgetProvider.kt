/*
 * Handles home-screen widget lifecycle broadcasts, logging an entry in each callback. Enabling and
 * disabling the widget switch a shared scheduler flag, and enabling also records an event and
 * queues an update. Updates redraw every given widget id with the current traffic speed. The
 * context parameters are nullable, so wherever a context is needed the application context stands
 * in.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.config.EventDispatcher
import app.context.AppContext
import app.util.LogUtil
import app.device.shell.TrafficUtils
import app.widget.speed.SpeedWidgetScheduler
import app.widget.speed.SpeedWidgetViews
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder

class MirorioWidgetProvider : AppWidgetProvider() {

    companion object {

        /**
         * Runs once, when the companion object is first initialised.
         */
        init {
            // The decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 19)
        }

    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)

        LogUtil.log(
            Base64Decryptor.decrypt(byteArrayOf(), 80),
            StringDecoder.decode(byteArrayOf(), 228)
        )
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)

        LogUtil.log(
            StringDecoder.decode(byteArrayOf(), 180),
            StringDecoder.decode(byteArrayOf(), 48)
        )

        // Set in onEnabled and cleared here, so the flag follows whether any instance of this
        // widget is placed.
        SpeedWidgetScheduler.enabled = false
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

        LogUtil.log(
            StringDecoder.decode(byteArrayOf(), 185),
            StringDecoder.decode(byteArrayOf(), 71)
        )

        EventDispatcher.trackEvent(Base64Decryptor.decrypt(byteArrayOf(), 127))

        SpeedWidgetScheduler.enabled = true
        SpeedWidgetScheduler.enqueueUpdate(context ?: AppContext.getContext(), 0L)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive dispatches to onUpdate, onEnabled and the other callbacks, so this entry
        // is logged after whichever callback handled the broadcast.
        super.onReceive(context, intent)

        LogUtil.log(
            Base64Decryptor.decrypt(byteArrayOf(), 6),
            Base64Decryptor.decrypt(byteArrayOf(), 212)
        )
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        LogUtil.log(
            StringDecoder.decode(byteArrayOf(), 248),
            StringDecoder.decode(byteArrayOf(), 243)
        )
        // A null manager or id array skips drawing; an empty array draws nothing.
        if (appWidgetManager != null && appWidgetIds != null) {

            // Speed is read anew for each id, so widgets in one pass can show different values.
            for (appWidgetId in appWidgetIds) {
                appWidgetManager.updateAppWidget(
                    appWidgetId,
                    SpeedWidgetViews.buildProgressViews(
                        context ?: AppContext.getContext(),
                        TrafficUtils.getSpeed()
                    )
                )
            }
        }
    }

}
