package com.tz.scenes.impl.manager.event

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.scenes.lock.help.ConfigLoader
import app.network.receiver.ReceiverModule
import app.core.base.common.module.startup.AppStateInitCoroutine
import app.core.feature.config.remote.ConfigRepository
import app.di.component.baseAppComponent
import app.security.crypto.Base64Decryptor
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.security.crypto.StringDecoder
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * TA 事件调度：按配置的间隔安排 [TAWork] 执行。
 */
object TaEvent : ReceiverModule() {

    val contextHolder = lazy { baseAppComponent.applicationContext() }
    val pending = androidx.lifecycle.MutableLiveData<String>()

    init {
        // 解码结果未被使用
        Base64Decryptor.decryptBase64(byteArrayOf(), 219)
    }

    class TAWork(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result {
            val appComponent = AppStateInitCoroutine
            GlobalScope.launch {
                if (contextHolder.isInitialized()) {
                    getContext()
                }
            }
            return Result.success()
        }

        companion object {
            val WORK_NAME = Base64Decryptor.decryptBase64(byteArrayOf(), 245)

            fun enqueue(context: Context, delaySeconds: Long) {
                val info = OneTimeWorkRequest.Builder(TAWork::class.java)
                    .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                    .build()
                WorkManager.getInstance(context)
                    .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, info)
            }
        }
    }

    override fun register() {
        val eligible = ConfigRepository.instance()?.switches()?.isEnabled() ?: false
        val lastTs = MMKV.defaultMMKV().getLong(StringDecoder.decode(byteArrayOf(), 204), 0L) * 1000
        val elapsed = TimeUnit.MILLISECONDS.toSeconds(abs(System.currentTimeMillis() - lastTs))
        var delay = getIntervalSeconds() - elapsed
        if (delay <= 0) {
            delay = if (eligible) 0L else 15L
        }
        ConfigLoader.loadConfig()
            .logDebug(StringDecoder.decode(byteArrayOf(), 155) + delay + Base64Decryptor.decryptBase64(byteArrayOf(), 106))
        TAWork.enqueue(getContext(), delay)
    }

    fun getIntervalSeconds(): Long {
        val interval = ConfigRepository.instance()?.config()?.getTimeoutText()?.toLongOrNull()
        return interval ?: TimeUnit.MINUTES.toSeconds(10)
    }

    private fun getContext(): Context = contextHolder.value
}
