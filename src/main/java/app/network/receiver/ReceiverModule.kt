package app.network.receiver

/**
 * A module that the scenes start hook registers once (com.tz.scenes.ScenesWatcher runs
 * [register] for each module of app.core.base.common.module.event.ImageViewHolder.modules).
 */
abstract class ReceiverModule {
    abstract fun register()
}
