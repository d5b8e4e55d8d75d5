/*
 * Runs each Strategy class as a repeating WorkManager job, with the class name as the unique work
 * name. scheduleWithConfig enqueues one-time work that carries the class name in its input data.
 * doWork rebuilds the strategy from that name by reflection, runs check(), stores the outcome in
 * isEnabled and returns success or failure. If the strategy reports isActive, the worker schedules
 * the same class again, so the cycle repeats until isActive is false or cancelWork removes the
 * pending job.
 */
package com.vellafen.api.manager.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.media.download.ResultCallback
import app.home.log.AppLog.log
import app.home.log.AppLog
import app.home.log.AppLog as WorkLog
import app.storage.files.AppContextHolder
import app.network.client.strategy.Strategy
import app.security.crypto.StringDecoder as TextDecoder
import app.security.crypto.StringDecoder
import java.util.concurrent.TimeUnit

class ProxyWorker(
  context: Context,
  workerParams: WorkerParameters
): CoroutineWorker(context, workerParams) {

  companion object {
    init {
      // Decoded when the class loads; the values are not kept.
      StringDecoder.decode(byteArrayOf(), 200)
      StringDecoder.decode(byteArrayOf(), 217)
    }

    /**
     * 调度
     */
    fun <T : Strategy> schedule(
      strategy: Class<T>,
      delay: Long
    ) {
      // The builder callback is empty, so the work gets default constraints.
      scheduleWithConfig(strategy, delay) {
      }
    }

    fun <T : Strategy> scheduleWithConfig(
      strategy: Class<T>,
      delay: Long,
      builder: ResultCallback<Constraints.Builder>
    ) {
      // The callback can add constraints to the builder before it is built.
      val workConfig = Constraints.Builder().also {
        builder.accept(it)
      }.build()
      val name = strategy.name
      AppLog.log(
        TextDecoder.decode(byteArrayOf(), 47),
        TextDecoder.decode(byteArrayOf(), 76) + name + StringDecoder.decode(byteArrayOf(), 76) + delay
      )
      // The initial delay is in milliseconds, while the backoff base of 10,000 is in seconds.
      val request = OneTimeWorkRequest.Builder(ProxyWorker::class.java)
        .setConstraints(workConfig)
        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10_000L, TimeUnit.SECONDS)
        .setInputData(Data.Builder()
          .putString(TextDecoder.decode(byteArrayOf(), 112), name)
          .build())
        .build()
      // REPLACE keeps at most one queued job per strategy class, because a new schedule for the
      // same name cancels the one that is pending.
      WorkManager.getInstance(AppContextHolder.getContext())
        .enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * Cancels by the same unique name that scheduling uses, which is the class name.
     */
    fun <T : Strategy> cancelWork(strategy: Class<T>) {
      val name = strategy.name
      AppLog.log(
        TextDecoder.decode(byteArrayOf(), 54),
        StringDecoder.decode(byteArrayOf(), 229) + name
      )
      WorkManager.getInstance(AppContextHolder.getContext())
        .cancelUniqueWork(name)
    }
  }


  override suspend fun doWork(): Result {
    // Stays null on every path that does not reach check(), and is then turned into failure below.
    var result: Result? = null
    var strategy: Strategy? = null
    try {
      val className: String? = inputData.getString(StringDecoder.decode(byteArrayOf(), 30))

      when {
        className.isNullOrEmpty() -> {
          AppLog.log(
            StringDecoder.decode(byteArrayOf(), 206),
            StringDecoder.decode(byteArrayOf(), 94)
          )
        }

        else -> {
          // Throws for an unknown class name; the catch then logs it and the result is failure.
          val klass = Class.forName(className)
          when {
            Strategy::class.java.isAssignableFrom(klass) -> {
              // Needs a no-argument constructor; any exception this throws also ends in failure.
              val instance = klass.newInstance()

              strategy = instance as? Strategy

              when {
                strategy != null -> {
                  val ok = strategy.check()

                  WorkLog.log(
                    TextDecoder.decode(byteArrayOf(), 103),
                    StringDecoder.decode(byteArrayOf(), 98) + ok
                  )
                  strategy.isEnabled = ok

                  result = when {
                    ok -> {
                      Result.Success()
                    }
                    else -> {
                      Result.failure()
                    }
                  }
                }

                else -> {
                  AppLog.log(
                    StringDecoder.decode(byteArrayOf(), 60),
                    StringDecoder.decode(byteArrayOf(), 217)
                  )
                }
              }
            }

            else -> {
              WorkLog.log(
                TextDecoder.decode(byteArrayOf(), 89),
                TextDecoder.decode(byteArrayOf(), 140) + klass + StringDecoder.decode(byteArrayOf(), 94)
              )
            }
          }
        }
      }
    } catch (t: Throwable) {
      t.printStackTrace()
    } finally {
      // Runs after errors too, but only once an instance exists; for example, a computed delay of
      // 5000 becomes an initial delay of 5001 ms.
      if (strategy != null && strategy.isActive) {
        val computeDelay = strategy.computeDelay(strategy.priority(true))
        ProxyWorker.schedule(strategy.javaClass, computeDelay + 1)
      }
    }

    // Covers an empty class name, a type that does not match and any caught exception.
    val result1 = result ?: let {
      val result0 = Result.failure()
      result0
    }

    return result1
  }
}
