package app.core.feature.config.remote

import ads.report.ConfigProvider
import ads.report.codes.RemoteConfig
import app.config.AppBootstrap

/** The remote config as the scene schedulers read it: the app's switch and the codes config. */
class ConfigRepository private constructor() {

    fun switches(): AppBootstrap = AppBootstrap

    fun config(): RemoteConfig? = ConfigProvider.remoteConfig()?.codeRemoteConfig

    companion object {
        private val instance = ConfigRepository()

        fun instance(): ConfigRepository = instance
    }
}
