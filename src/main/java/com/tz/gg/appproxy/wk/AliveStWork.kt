/*
 * A WorkManager worker that moves a saved step index forward by one stage each run, reports that
 * stage's name to the tracker, and schedules the next run. In a coroutine it reads the index from
 * preferences. At index 0 it first compares the time since the bootstrap timestamp with the first
 * delay, and if it is too early it reschedules and stops. Otherwise it tracks the step, saves the
 * run time, completes with success, stores the next index (capped at the last one) and schedules a
 * check after the gap between the two stages' delays.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.log.EventLog as Logger
import app.common.util.isLogEnabled
import app.storage.files.PrefsHelper as PrefsUtils
import app.cache.work.AliveWorkScheduler
import app.config.AppBootstrap
import app.deeplink.Tracker
import app.security.crypto.StringDecoder as ByteDecoder
import app.security.crypto.StringDecoder as StringCipher
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as TextDecryptor
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.math.absoluteValue

class AliveStWork(
    cx: Context,
    pm: WorkerParameters,
) : ListenableWorker(cx, pm) {

    override fun startWork(): ListenableFuture<Result> {
        val log = uniqueWork
        // 解码日志文本
        val bytes = byteArrayOf()
        log.info("$logTag ${StringDecoder.decode(bytes, 166)}")
        // The future is completed from inside the coroutine, so every path calls set with success,
        // and the returned logTag only labels the future.
        return CallbackToFutureAdapter.getFuture<Result> { pm ->
            GlobalScope.launch {
                val i = PrefsUtils.preferences.getInt(storedIndexKey, 0)
                PrefsUtils.getLong(lastRunKey, 0L)
                if (i == 0) {
                    val dx = try {
                        // get blocks the coroutine's thread until the timestamp arrives, and any
                        // exception, including a failed cast, falls back to 0.
                        AppBootstrap.timestamp().toFuture().get() as Long
                    } catch (e: Exception) {
                        // 取不到启动时间时按 0 处理
                        0L
                    }

                    val d = delays[0] // 延时
                    val n = System.currentTimeMillis()
                    // This is the elapsed milliseconds minus the first delay in milliseconds, so
                    // 30 s elapsed with a 60 s delay gives 30000 - 60000 = -30000, which is too
                    // early.
                    val offset = (n - dx).absoluteValue - d * 1000

                    if (offset < 0) {
                        pm.set(Result.success())
                        uniqueWork.warn(StringCipher.decode(byteArrayOf(), 122))
                        // Integer division truncates, so the +1 keeps the retry from firing early:
                        // -30000 becomes 30 + 1 = 31 seconds.
                        AliveWorkScheduler.scheduleAliveCheck((offset.absoluteValue / 1000) + 1)
                        return@launch
                    }
                }

                // An index past the end of stepNames stops the chain without scheduling anything.
                val n = stepNames.getOrNull(i)
                if (n == null) {
                    // 结束
                    pm.set(Result.success())
                    uniqueWork.warn("${TextDecryptor.decrypt(byteArrayOf(), 182)}$i")
                    return@launch
                }

                Tracker.trackWithParams(
                    StringCipher.decode(byteArrayOf(), 86),
                    mapOf(StringCipher.decode(byteArrayOf(), 104) to n)
                )

                val now = System.currentTimeMillis()

                PrefsUtils.putLong(lastRunKey, now)
                val log = uniqueWork
                val builder = StringBuilder()
                builder.append(logTag)
                StringDecoder.decodeAndAppend(byteArrayOf(), 241, builder, i)
                log.info(builder.append(TextDecryptor.decrypt(byteArrayOf(), 185)).append(n).toString())

                // Success is reported before the next check is scheduled, so the scheduling below
                // runs after the worker has already finished.
                pm.set(Result.success())

                // 下一步，最多停在最后一步
                var ofZ = i + 1
                if (ofZ >= stepNames.size) {
                    ofZ = stepNames.lastIndex
                }
                // At the last index the next index equals i, so nothing is stored or scheduled and
                // the chain stops after tracking that step.
                if (ofZ != i) {
                    PrefsUtils.put(storedIndexKey, ofZ)
                    // Delays act as cumulative seconds from the start, so stage delays of 60 and
                    // 300 give a 240-second wait between these runs.
                    val nextOffset = delays[ofZ] - delays[i]
                    if (isLogEnabled(1)) {
                        val textBytes = byteArrayOf()
                        val prefix = StringBuilder().append(StringDecoder.decode(textBytes, 185)).append(' ')
                        val c = Calendar.getInstance()
                        // This is the wall-clock time of the next run, used only for the debug
                        // log.
                        c.timeInMillis = 1000L * nextOffset + now
                        Logger.debug(prefix.append(AliveWorkScheduler.formatTime(c)).toString())
                    }
                    AliveWorkScheduler.scheduleAliveCheck(nextOffset)
                }
            }
            logTag
        }
    }

    companion object {
        val logTag: String = byteArrayOf().let {
            ByteDecoder.decode(it, 118)
            String(it, Charsets.UTF_8)
        }
        val uniqueWorkName: String =
            StringDecoder.decodeAndConcat(byteArrayOf(), 161, StringBuilder(), logTag)
        /**
         * Each access builds a logger tagged with uniqueWorkName.
         */
        private val uniqueWork get() = Logger.tag(uniqueWorkName)
        val storedIndexKey: String =
            byteArrayOf().let { StringDecoder.decodeString(it, 32, it, Charsets.UTF_8) }
        val lastRunKey: String =
            byteArrayOf().let { StringDecoder.decodeString(it, 232, it, Charsets.UTF_8) }
        /**
         * Indexed in parallel with stepNames and read as seconds for each stage.
         */
        val delays = longArrayOf()

        /**
         * The array order is the stage order, and the saved index points into it.
         */
        val stepNames = arrayOf(
            TextDecryptor.decrypt(byteArrayOf(), 215),
            StringCipher.decode(byteArrayOf(), 78),
            TextDecryptor.decrypt(byteArrayOf(), 107),
            TextDecryptor.decrypt(byteArrayOf(), 122),
            TextDecryptor.decrypt(byteArrayOf(), 185),
            TextDecryptor.decrypt(byteArrayOf(), 74),
            TextDecryptor.decrypt(byteArrayOf(), 89)
        )
    }
}
