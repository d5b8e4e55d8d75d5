/*
 * WorkManager worker that reads the speed once and pushes views built from it to every placed
 * widget of MirorioWidgetProvider. It then queues its own next run through SpeedWidgetScheduler.
 */
package com.vellafen.wifispeed.widget.speed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.device.shell.TrafficUtils
import app.widget.MirorioWidgetProvider
import app.widget.speed.SpeedWidgetScheduler
import app.widget.speed.SpeedWidgetViews

/** Refreshes the network-speed widgets with the current download speed, then runs again a second later. */
class SpeedWidgetUpdaterWork(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        val context = applicationContext
        val speed = TrafficUtils.getSpeed()
        val widgetManager = AppWidgetManager.getInstance(context)
        // With no widget placed, the id array is empty and nothing is updated, but the next run is
        // still queued.
        widgetManager.getAppWidgetIds(ComponentName(context, MirorioWidgetProvider::class.java)).forEach {
            widgetManager.updateAppWidget(it, SpeedWidgetViews.buildProgressViews(context, speed))
        }
        // Queued before returning success, so the refreshes go on as long as each run reaches this
        // line.
        SpeedWidgetScheduler.enqueueUpdate(context, 1)
        return Result.success()
    }
}
