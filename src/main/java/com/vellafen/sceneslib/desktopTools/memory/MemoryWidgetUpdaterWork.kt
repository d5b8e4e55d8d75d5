/*
 * A WorkManager worker that reads the memory usage percentage, redraws every placed instance of
 * the memory widget with it, then schedules the next run. Each run does one update; the repeating
 * comes from the schedule call at the end, which runs even when the redraw throws or the device is
 * below API 26.
 */
package com.vellafen.sceneslib.desktopTools.memory

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.crash.ProcessUtils
import app.security.crypto.StringDecoder as KeyedByteDecoder
import widget.memory.MemoryWidgetProvider
import widget.memory.MemoryWidgetScheduler
import widget.memory.MemoryWidgetViews

/**
 *  描述:内存小部件更新
 */
class MemoryWidgetUpdaterWork(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    companion object {
        init {
            KeyedByteDecoder.decode(byteArrayOf(), 91)
        }
    }

    /**
     *  描述:执行操作
     */
    override fun doWork(): Result {
        //获取上下文
        val context = applicationContext
        //获取内存利用百分比
        val progress = ProcessUtils.memoryUsagePercent
        // Below API 26 no widget is redrawn, but the next run is still scheduled.
        if (Build.VERSION.SDK_INT >= 26) {
            val widgetManager = context.getSystemService(AppWidgetManager::class.java)
            val componentName = ComponentName(context, MemoryWidgetProvider::class.java)
            try {
                // An empty id array means no widget is placed, so nothing is drawn; each id gets
                // freshly built views with the same percentage.
                widgetManager.getAppWidgetIds(componentName)?.forEach {
                        appWidgetId ->
                    val view = MemoryWidgetViews.buildViews(context,progress)
                    widgetManager.updateAppWidget(appWidgetId,view)
                }
            }catch (e:Exception){
                // The exception is only printed, so the run still reschedules and reports success.
                e.printStackTrace()
            }
        }
        //延迟后继续调用
        MemoryWidgetScheduler.schedule(context,5)
        // Success is returned in every case, so WorkManager does not retry this run.
        return Result.success()
    }
}
