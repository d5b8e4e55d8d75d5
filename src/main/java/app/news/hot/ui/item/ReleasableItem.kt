package app.news.hot.ui.item

import app.ui.host.HostCallback

// A list row that holds a loaded ad; the ad is closed before the rows are replaced
class ReleasableItem {
    @JvmField
    var releasable: HostCallback? = null
}
