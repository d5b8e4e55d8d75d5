package com.tz.scenes

import android.content.Context
import app.scenes.lock.help.ConfigLoader
import app.core.base.common.module.event.ImageViewHolder
import app.scenes.trigger.TriggerRegistry
import app.deeplink.ScenesHost
import app.launch2.LauncherDelegate
import app.kots.startup.KotsManager
import app.ad.lifecycle.monitor.Battery
import java.util.concurrent.atomic.AtomicBoolean

class ScenesWatcher(context: Context) : ScenesHost {

    val started = AtomicBoolean(false)
    override fun refresh() {
        if (!started.compareAndSet(false, true)) return
        val logger = ConfigLoader.loadConfig()
        // 以异或方式就地还原日志文本
        val bytes = byteArrayOf()
        for (index in 16 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 1).toByte()
        logger.log(String(bytes, Charsets.UTF_8))
        Battery.update()
        val hostList = ImageViewHolder.modules
        hostList.forEach { it.register() }

        val iterator = TriggerRegistry.triggers.keys
        for (key in iterator) {
            val trigger = TriggerRegistry.triggers[key]
            trigger?.release()
        }
        val delegate = LauncherDelegate.getDelegate()
        delegate?.release()
        val router = KotsManager.instance.value
        router.started.set(true)
    }
}
