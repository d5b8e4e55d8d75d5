/*
 * Reacts to home-screen app widget lifecycle broadcasts: each callback logs a message, enabling
 * turns on MemoryWidgetScheduler and schedules an immediate refresh, disabling turns it off, and
 * update renders every given widget id from the current memory usage percent. The scheduler's
 * enabled flag is the shared state, and schedule does nothing while it is false, so onEnabled must
 * set it before calling schedule.
 */
package widget.memory

import app.config.EventDispatcher
import app.context.AppContext
import app.util.LogUtil
import app.crash.ProcessUtils

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

class MemoryWidgetProvider : AppWidgetProvider() {

    companion object {
        init {
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 45)
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        LogUtil.instance.logMessage(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 1),
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 46))
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        LogUtil.instance.logMessage(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 50),
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 28))
        // 小部件被移除到桌面后
        MemoryWidgetScheduler.enabled = false
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        LogUtil.instance.logMessage(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 94),
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 23))

        EventDispatcher.instance.track(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 219))

        MemoryWidgetScheduler.enabled = true
        // Delay 0 enqueues the work with no initial delay; a null context falls back to the
        // application context.
        MemoryWidgetScheduler.schedule(context ?: AppContext.getContext(), 0)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super dispatches the broadcast to the matching callback above before this log line runs.
        super.onReceive(context, intent)
        LogUtil.instance.logMessage(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 171),
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 33))
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogUtil.instance.logMessage(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 35),
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 252)
        )

        // Both are nullable in the override signature; if either is null, no widget is updated.
        if (null != appWidgetManager && null != appWidgetIds) {
            appWidgetIds.forEach {
                // Views are built fresh for each id; buildViews yields null on any exception, and
                // that null is passed straight to updateAppWidget.
                appWidgetManager.updateAppWidget(it, MemoryWidgetViews.buildViews(context ?: AppContext.getContext(), ProcessUtils.memoryUsagePercent))
            }
        }
    }

}
