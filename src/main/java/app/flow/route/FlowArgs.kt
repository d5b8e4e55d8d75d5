package app.flow.route

import ads.report.codes.RemoteConfig
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * What a flow's page providers are built from: the scene's config item, the scene's path (the
 * flow's "from"), a target and whether the cache is on. It stood nested in [FlowFragmentFactory]
 * (which the providers name both as FlowFragmentFactory.FlowArgs and as app.flow.route.FlowArgs);
 * it stands on its own so that the providers join without the dispatcher.
 */
data class FlowArgs(
    val session: RemoteConfig.ConfigItem,
    val path: String,
    val target: String = "",
    val autoEnabled: Boolean = false
) {
    fun buildFlowPath(): FlowPath {
        return FlowPath(path, session.flowType, session.paths ?: emptyList(), target)
    }
}
