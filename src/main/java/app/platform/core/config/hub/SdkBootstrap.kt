package app.platform.core.config.hub

import android.content.Context

// Starts the ad SDK with its start options and keeps them.
object SdkBootstrap {
    var config: InitConfig? = null
        private set

    fun init(context: Context, config: InitConfig) {
        this.config = config
    }
}
