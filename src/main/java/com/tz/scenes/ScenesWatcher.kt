package com.tz.scenes

import app.security.crypto.StringDecoder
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
        // A hidden string, decoded like every other one
        val bytes = byteArrayOf()
        logger.log(StringDecoder.decode(bytes, 1))
        Battery.refresh()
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
