package app.deeplink.pool

import ads.report.ConfigProvider

/**
 * Configuration values read from the current remote config
 * Extends CountLimitRecorder.RecorderConfigBase
 */
class CacheSettings : CountLimitRecorder.RecorderConfigBase() {

    /**
     * Reads the record key from the current remote config
     * @return Key string from config or empty if unavailable
     */
    override fun getRecordKey(): String {
        return ConfigProvider.remoteConfig()
            ?.codeRemoteConfig
            ?.getDescriptionText() ?: ""
    }

    /**
     * Retrieves the maximum allowed count from config
     * @return Maximum count (falls back to 50 as default)
     */
    override fun getMaxCount(): Int {
        return ConfigProvider.remoteConfig()
            ?.codeRemoteConfig
            ?.thirteenthLabelCount ?: 50
    }
}
