/*
 * Defines what the host application supplies: identity and environment strings, init and release,
 * activity lifecycle hooks, ad preloading, feature switches, consent observation, event logging
 * and server options. It extends VersionInfo, so an implementation must also provide SDK and build
 * numbers. HostHolder keeps one shared instance.
 */
package app.host

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData
interface HostApi: VersionInfo {
    /**
     * 获取应用ID
     */
    val appId: String

    /**
     * 获取项目ID
     */
    val projectId: String

    /**
     * 获取渠道号
     */
    val channel: String


    /**
     * 获取包名
     */
    val packageName: String

    /**
     * 获取应用名称
     */
    val appName: String

    /**
     * 获取版本号
     */
    val appVersion: String

    /**
     * 获取key
     */
    val appKey: String

    /**
     * 获取用户ID
     */
    val userId: String

    /**
     * 获取OAID
     */
    val oaid: String

    /**
     * 获取设备ID
     */
    val deviceId: String

    /**
     * 获取用户代理
     */
    val userAgent: String

    /**
     * 获取会话ID
     */
    val sessionId: String

    val lsn: String

    /**
     * 初始化应用
     */
    fun init(context: Context)

    /**
     * 释放资源
     */
    fun release()

    /**
     * 设置日志级别
     */
    fun setLogLevel(level: Int)

    /**
     * 绑定 Activity
     */
    fun attachActivity(activity: Activity)

    /**
     * 解绑 Activity
     */
    fun detachActivity(activity: Activity)

    /**
     * 暂停 Activity
     */
    fun pauseActivity(activity: Activity)

    /**
     * The three onActivity callbacks have empty default bodies and accept null, so an
     * implementation overrides only the ones it needs. The attach, detach and pause methods above
     * have no default body.
     */
    fun onActivityCreated(activity: Activity?) {}

    fun onActivityPaused(activity: Activity?) {}

    fun onActivityResumed(activity: Activity?) {}

    /**
     * 预加载广告
     */
    fun preloadAds()

    /**
     * 获取开关
     */
    val featureSwitch: FeatureSwitch

    /**
     * 用户同意观察者
     */
    fun observeConsent(): MutableLiveData<Boolean>

    /**
     * 记录事件
     */
    fun logEvent(event: String)

    /**
     * 设置服务器环境
     */
    fun setEnvironment(env: String)

    /**
     * 获取宿主选项（服务器环境等）
     */
    fun getOptions(): Map<String, String>
}
