/*
 * Sets whether this app's tasks show in the system recents screen. On first run it decides from
 * the remote config and the channel whether to clear that exclusion.
 */
package app.ui.recents

import ads.report.ConfigProvider
import android.app.ActivityManager
import app.config.AppBootstrap
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import base.activity.FinishableActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 设置应用任务在系统最近任务列表中的排除状态
 * @param activity 用于获取ActivityManager的Activity
 * @param excludeFromRecents true=从最近任务列表中排除，false=显示在最近任务中
 * @param isRefreshRequest true=在协程中执行，false=在当前线程直接执行
 */
fun applyRecentsExclusion(
    activity: FinishableActivity,
    excludeFromRecents: Boolean,
    isRefreshRequest: Boolean = true
) {
    // The default is true, so callers that omit it return before the tasks are updated.
    if (isRefreshRequest) {
        // 在协程中执行
        GlobalScope.launch {
            // If the lookup yields null or a non-ActivityManager, the as? cast gives null and the
            // update is skipped.
            val activityManager = activity.getSystemService(
                Base64Decryptor.decryptBase64(byteArrayOf(), 61)
            ) as? ActivityManager

            // 遍历所有AppTask并设置排除状态
            activityManager?.appTasks?.forEach { appTask ->
                appTask.setExcludeFromRecents(excludeFromRecents)
            }
        }
    } else {
        // 直接执行，不使用协程
        val activityManager = activity.getSystemService(
            StringDecoder.decode(byteArrayOf(), 132)
        ) as? ActivityManager

        // Runs on the calling thread, so the update is done when the function returns.
        activityManager?.appTasks?.forEach { appTask ->
            appTask.setExcludeFromRecents(excludeFromRecents)
        }
    }
}

/**
 * 首次运行时根据远程配置或渠道决定是否让应用重新显示在最近任务列表中
 * @param activity 需要配置的Activity
 */
fun excludeFromRecents(activity: FinishableActivity) {
    // 非首次运行时保持当前状态
    val shouldExclude = if (AppBootstrap.isFirstRun()) {
        val remoteConfig = ConfigProvider.get()
        // A null config counts as having no switch.
        val hasAdSwitch = remoteConfig?.hasSwitch() == true

        // The order matters: the remote switch decides before the channel check, which decides
        // before the default.
        when {
            // 有广告开关配置
            hasAdSwitch -> {
                val switchConfig = remoteConfig?.getSwitch()
                // A missing switch object gives false, which clears exclusion below.
                switchConfig?.isYxEmpty() ?: false
            }
            // 特定渠道的特殊处理
            AppBootstrap.getChannel().equals(
                Base64Decryptor.decryptBase64(byteArrayOf(), 241),
                ignoreCase = true
            ) -> false
            // 默认情况
            else -> true
        }
    } else {
        // Later runs yield true, so nothing changes.
        true
    }

    // 如果不需要排除，取消排除设置
    if (!shouldExclude) {
        // On first run with no config and a non-matching channel, the result is true and this call
        // is skipped.
        applyRecentsExclusion(activity, false)
    }
}
