package app.ui.widget.dialog.countdown

// The ad SDK's key-value (mm) config: string values by key.
class CountdownDialog(private val values: Map<String, String>) {
    fun getString(key: String, defaultValue: String): String = values[key] ?: defaultValue
}
