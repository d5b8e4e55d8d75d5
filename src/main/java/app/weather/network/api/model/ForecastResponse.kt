package app.weather.network.api.model

/** A forecast as the weather server sends it: the day and the night entries (ForecastParser reads one by index). */
class ForecastResponse {
    private var day: List<Entry>? = null
    private var night: List<Entry>? = null

    fun dayEntries(): List<Entry>? = day

    fun nightEntries(): List<Entry>? = night

    /** One forecast entry: its time (ISO, with an offset such as +0800) and its value. */
    class Entry {
        private var dateTime: String? = null
        var value: String? = null

        fun dateTime(): String? = dateTime
    }
}
