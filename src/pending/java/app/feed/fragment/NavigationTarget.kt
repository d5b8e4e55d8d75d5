package app.feed.fragment

import ads.report.codes.SdkConfig
import base.activity.HostActivity

/**
 * 导航目标包装类
 * 封装宿主和目标配置信息
 *
 * @property host 宿主
 * @property target 目标配置参数，可为空
 */
class NavigationTarget(
    @JvmField val host: HostActivity,
    @JvmField val target: SdkConfig.SdkParams?
)
