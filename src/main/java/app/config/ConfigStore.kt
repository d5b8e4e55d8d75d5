package app.config

/** The page configs that a dialog host reads by key (app.dialog.config.HostActivity). */
class ConfigStore {
    private val values = HashMap<String, Any?>()

    fun get(key: String): Any? = values[key]

    companion object {
        @JvmStatic
        var instance: ConfigStore? = null
    }
}
