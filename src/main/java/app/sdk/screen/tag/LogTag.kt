package app.sdk.screen.tag

// The log tags of the ad-SDK host.
enum class LogTag {
    MAIN
}
