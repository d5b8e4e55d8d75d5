package app.data.model

// Remote tab configuration of the main screen (read by ItemCache from Gson): the tab list and the
// start tab (`type`, or `amount` on a supported device).
class Batch {
    var items: List<Item>? = null
    var type: Int = -1
    var amount: Int = -1

    // One configured tab: its type, its shown name, the "enabled" flag and a value read by the tabs.
    class Item {
        var type: Int = 0
        var name: String? = null
        var enabled: Int = 0
        var value: Int = 0
    }
}
