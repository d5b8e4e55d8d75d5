package app.platform.core.config.hub

// The start options handed to the ad SDK: which of its ad, download, splash and privacy parts to switch on.
class InitConfig(val options: Options, val extra: Any?) {
    class Options {
        var adEnabled: Boolean = true
        var downloadEnabled: Boolean = true
        var splashEnabled: Boolean = true
        var privacyEnabled: Boolean = true
    }
}
