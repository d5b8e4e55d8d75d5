package app.core.base.common.module.event

import app.network.receiver.ReceiverModule
import com.tz.scenes.impl.manager.event.TaEvent

/** The receiver modules that the scenes start hook registers. */
object ImageViewHolder {
    val modules: List<ReceiverModule> by lazy { listOf<ReceiverModule>(TaEvent) }
}
