package app.ui.tabs.badge

class TabConfig private constructor() {

    val defaults by lazy { TabDefaults.instance }

    companion object {
        val instance: TabConfig by lazy { TabConfig() }
    }
}
