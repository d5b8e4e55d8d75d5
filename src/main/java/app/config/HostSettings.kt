package app.config

import app.host.HostApi

/** The host and its options (HostApi.getOptions), as AppBootstrap keeps them. */
class HostSettings(val host: HostApi, val options: Map<String, String>) {
}
