/*
 * Declares host-answered boolean switches for ads, splash screens, downloads and privacy, each
 * selected by an Int ad type.
 */
package app.host

interface FeatureSwitch {
    /**
     * 广告开关
     */
    fun isAdEnabled(adType: Int): Boolean

    /**
     * 开屏开关
     */
    fun isSplashEnabled(adType: Int): Boolean

    /**
     * 下载开关
     */
    fun isDownloadEnabled(adType: Int): Boolean

    /**
     * 隐私开关
     */
    fun isPrivacyEnabled(adType: Int): Boolean
}
