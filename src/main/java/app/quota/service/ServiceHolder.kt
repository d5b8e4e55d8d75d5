package app.quota.service

// Holds the app's service switches; isUseAdSdk: the app shows its ads through the ad SDK.
class ServiceHolder private constructor() {
    var isUseAdSdk: Boolean = true

    companion object {
        private val instance by lazy { ServiceHolder() }

        fun instance(): ServiceHolder = instance
    }
}
