package app.flow.route.ad.ui.host

/**
 * The extra key under which a flow page's route gets its flow path. The code keys its route extras with
 * hidden strings, which are empty at run time.
 */
object RouteKeys {
    @JvmField val FLOW_PATH: String = ""
}
