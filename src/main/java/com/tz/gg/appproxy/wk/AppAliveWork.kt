/*
 * A WorkManager worker that keeps a once-per-day alive count in AliveStore under storageKey and
 * then schedules its own next run. startWork hands AliveResolver to CallbackToFutureAdapter, whose
 * coroutine reads the record and does one of three things: it starts the count at 1, raises it by
 * one once the day window has passed, or leaves it unchanged. It then completes the future with
 * success and passes the seconds left until tomorrow at 01:00:01 to AliveWorkScheduler.schedule.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.config.EventDispatcher
import app.cache.work.AliveWorkScheduler
import app.log.EventLog as LogManager
import base.common.core.util.store.alive.AliveStore
import app.security.crypto.StringDecoder
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.security.crypto.StringDecoder as StringDecoderNested
import java.util.Calendar

class AppAliveWork(context: Context, workerParams: WorkerParameters) :
    ListenableWorker(context, workerParams) {
    companion object {
        val logTag: String

        /**
         * Key under which the count record is both read and saved, so every run updates the same
         * record.
         */
        val storageKey: String

        // Each byte is chained with the previous one by XOR, the first one with a fixed key.
        init {
            val tagBytes = byteArrayOf()
            for (i in tagBytes.size - 1 downTo 1) {
                tagBytes[i] = (tagBytes[i].toInt() xor tagBytes[i - 1].toInt()).toByte()
            }
            tagBytes[0] = (237.toByte().toInt() xor tagBytes[0].toInt()).toByte()
            logTag = String(tagBytes, Charsets.UTF_8)
            val keyBytes = byteArrayOf()
            for (i in keyBytes.size - 1 downTo 1) {
                keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
            }
            keyBytes[0] = (119.toByte().toInt() xor keyBytes[0].toInt()).toByte()
            storageKey = String(keyBytes, Charsets.UTF_8)
        }

        val logger: LogManager.Logger
            get() = LogManager.getLogger(logTag)
    }

    /**
     * WorkManager treats the work as running until the resolver's coroutine calls the completer.
     */
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(AliveResolver)
    }

    /**
     * A stateless singleton: each run's state lives only in the completer it is given, and the
     * returned logTag only labels the future.
     */
    object AliveResolver : CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(callback: CallbackToFutureAdapter.Completer<Result>): String {
            // attachCompleter returns at once while the coroutine does the store I/O off the
            // caller's thread.
            GlobalScope.launch(Dispatchers.IO) {
                logger.info(StringDecoderNested.decode(byteArrayOf(), 147))
                val aliveInfo = AliveStore.getRecord(storageKey)
                val nowCal = Calendar.getInstance()
                // A missing record or a zero count both count as the first day, which is stored as
                // 1.
                if (aliveInfo == null || aliveInfo.count == 0) {
                    logger.info(StringDecoder.decode(byteArrayOf(), 145) + aliveInfo?.count + ")")
                    EventDispatcher.track(StringDecoder.decode(byteArrayOf(), 28))
                    AliveStore.saveCount(storageKey, 1)
                } else {
                    val latestCal = Calendar.getInstance().apply {
                        timeInMillis = aliveInfo.timestamp
                    }
                    // The window ends at 01:00:01 the day after the record's timestamp; a
                    // timestamp of 10 March 15:30 gives 11 March 01:00:01.000.
                    val nextCal = Calendar.getInstance().apply {
                        timeInMillis = aliveInfo.timestamp
                        add(Calendar.DAY_OF_MONTH, 1)
                        set(Calendar.HOUR_OF_DAY, 1)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 1)
                        set(Calendar.MILLISECOND, 0)
                    }
                    logger.debug(AliveWorkScheduler.formatTime(latestCal) + StringDecoder.decode(byteArrayOf(), 112) + AliveWorkScheduler.formatTime(nextCal) + StringDecoder.decode(byteArrayOf(), 37) + AliveWorkScheduler.formatTime(nowCal))
                    // A run at or before that moment only logs a warning and leaves the count
                    // unchanged.
                    if (nowCal.after(nextCal)) {
                        logger.info(StringDecoderNested.decode(byteArrayOf(), 88) + aliveInfo.count + StringDecoderNested.decode(byteArrayOf(), 54) + (aliveInfo.count + 1) + ")")
                        EventDispatcher.track(StringDecoderNested.decode(byteArrayOf(), 127))
                        AliveStore.saveCount(storageKey, aliveInfo.count + 1)
                    } else {
                        logger.warn(StringDecoder.decode(byteArrayOf(), 250) + aliveInfo.count + ")")
                    }
                }
                // Success is reported before rescheduling, so the lines below still run after the
                // work has completed.
                callback.set(Result.Success())
                // Next run is tomorrow at 01:00:01.
                val nextCal2 = Calendar.getInstance()
                    .apply { set(nowCal.get(Calendar.YEAR), nowCal.get(Calendar.MONTH), nowCal.get(Calendar.DAY_OF_MONTH), 1, 0, 1) }
                // The target is always the next calendar day, so a run at 00:30 waits about 24.5
                // hours rather than 30 minutes.
                nextCal2.add(Calendar.DAY_OF_MONTH, 1)
                // At 22:30:00 this is about 9,001,000 ms, giving 9001 s, which the log shows as
                // 2:30:1.
                var alive = nextCal2.timeInMillis - System.currentTimeMillis()
                val seconds = alive / 1000L
                val minutes = seconds / 60L
                val hours = minutes / 60L
                logger.info(StringDecoderNested.decode(byteArrayOf(), 93) + AliveWorkScheduler.formatTime(nextCal2) + StringDecoder.decode(byteArrayOf(), 104) + hours + ":" + (minutes - hours * 60L) + ":" + (seconds - minutes * 60L) + ")")
                // Integer division truncates, so up to a second is dropped from the delay.
                AliveWorkScheduler.schedule(seconds)
            }
            return logTag
        }
    }
}
