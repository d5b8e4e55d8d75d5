package com.tz.gg.appproxy

import app.host.FeatureSwitch
import java.util.concurrent.atomic.AtomicInteger

/**
 * 应用配置开关的动态状态管理类
 */
class AppCfgState(
    private val stateChecker: FeatureSwitch, // 开关集检查器
) : AtomicInteger(-1) {

    /**
     * 开关集是否更改成功
     */
    val isSuccess: Boolean
        get() {
            val v = this.get()
            return stateChecker.isSplashEnabled(v) || stateChecker.isDownloadEnabled(v) //开屏广告 下载app
        }

    /**
     * 开关集是否更改失败
     */
    val isFailure: Boolean
        get() {
            val v = this.get()
            return stateChecker.isPrivacyEnabled(v) //隐私合规
        }

    /**
     * 任务是否正在运行
     */
    val isRunning: Boolean
        get() {
            val v = this.get()
            return stateChecker.isAdEnabled(v) //广告总体
        }

    // Number's members that a Kotlin subclass of AtomicInteger has to give
    override fun toByte(): Byte = get().toByte()

    override fun toShort(): Short = get().toShort()
}
