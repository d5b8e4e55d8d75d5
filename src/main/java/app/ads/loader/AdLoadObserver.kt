/*
 * Turns an ad-config API response into an AppConfig and publishes it. When the response data and
 * its msgConfig are both present, the AppConfig is built from msgConfig, and its values are pushed
 * into the FragmentRegistry singleton and the FontSizeManager font size. Otherwise the error is
 * logged and a fallback AppConfig is used. In both cases the config gets identifiers from
 * AppBootstrap, is posted to the FragmentRegistry listeners as a Resource with code 0, and then
 * getStateAsync is called.
 */
package app.ads.loader

import androidx.lifecycle.Observer
import ads.report.RemoteConfig as CountdownDialog
import app.api.response.ApiResponse
import app.config.AppBootstrap
import app.crash.EventLogger
import app.media.download.Resource
import app.news.font.FontSizeManager
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import app.ui.fragment.DefaultFragmentController
import app.ui.fragment.FragmentRegistry
import app.ads.loader.HandlerHolder as GlideManagerHolder
import app.ads.loader.ResultConsumer as RedPacketDialog2
import sdk.share.model.AppConfig

/**
 * 广告加载观察者
 * 
 * 处理广告配置的加载结果，包括成功回调和错误处理。
 * 将广告配置转换为应用配置并更新 Fragment 注册表。
 */
internal class AdLoadObserver<T>(private val activity: GlideManagerHolder) : Observer<Any?> {

    override fun onChanged(response: Any?) {
        // 从响应中提取广告信息
        var advertisement: AppConfig? = null
        // These casts are unchecked. A non-null response that is not an ApiResponse, or data of
        // another type, throws ClassCastException instead of taking the null path.
        val apiResponse = response as ApiResponse<*>?
        val infoWrapper = apiResponse?.data as CountdownDialog?

        if (infoWrapper == null) {
            // 广告信息为空，记录错误并使用默认值
            EventLogger.logError(
                Base64Decryptor.decryptBase64(byteArrayOf(), 189),
                Base64Decryptor.decryptBase64(byteArrayOf(), 223)
            )
        } else {
            val newsAdConfig = infoWrapper.msgConfig
            if (newsAdConfig == null) {
                // 新闻广告配置为空，记录错误并使用默认值
                EventLogger.logError(
                    StringDecoder.decode(byteArrayOf(), 123),
                    Base64Decryptor.decryptBase64(byteArrayOf(), 137)
                )
            } else {
                // 创建应用配置
                advertisement = AppConfig(newsAdConfig.sdkType)
                advertisement.appInfo = newsAdConfig.baiduConfig

                // 更新 Fragment 注册表
                val fragmentRegistry = FragmentRegistry.getInstance()
                // Writes to the shared FragmentRegistry singleton, so any other reader of it sees
                // these values.
                fragmentRegistry.enabled = newsAdConfig.isUseNewsAd()
                fragmentRegistry.poolSize = newsAdConfig.getNewsFirstAd()
                fragmentRegistry.threadCount = newsAdConfig.getNewsAdInterval()

                // 配置字体级别
                val fontLevel = when (newsAdConfig.getNewsFont()) {
                    // Only levels 0, 1 and 2 pass through unchanged. Any other value, for example
                    // 5 or -1, becomes level 1.
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    else -> 1
                }
                val fontSizeManager = FontSizeManager.getInstance()
                fontSizeManager.fontSize.postValue(fontSizeManager.levelToSize(fontLevel))
            }
        }

        // 确保 advertisement 不为空
        val finalAdvertisement = advertisement ?: run {
            // Fallback for when either the data or msgConfig was null, so the fields below are
            // always set on some AppConfig.
            AppConfig(
                StringDecoder.decode(byteArrayOf(), 24)
            )
        }

        // 记录配置信息
        EventLogger.logError(
            Base64Decryptor.decryptBase64(byteArrayOf(), 149),
            StringDecoder.decode(
                byteArrayOf(),
                35
            ) + finalAdvertisement.toString()
        )

        // 设置配置参数
        finalAdvertisement.summary = AppBootstrap.appId()
        finalAdvertisement.url = AppBootstrap.appVersionLazy.value as String
        finalAdvertisement.title = AppBootstrap.lsn()
        finalAdvertisement.description = AppBootstrap.projectId()
        finalAdvertisement.icon = AppBootstrap.channel()

        // 通知监听器并更新状态
        FragmentRegistry.getInstance().listeners.postValue(
            Resource(
                0,
                StringDecoder.decode(byteArrayOf(), 231),
                finalAdvertisement
            )
        )
        // Called right after postValue. Because postValue delivers asynchronously, the listeners
        // may not have received the config yet.
        DefaultFragmentController.getInstance().getStateAsync(RedPacketDialog2)
    }
}
