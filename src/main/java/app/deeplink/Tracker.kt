package app.deeplink

interface Tracker {

    /**
     * Track simple event
     */
    fun track(event: String)

    /**
     * Track event with parameters
     */
    fun trackWithParams(event: String, params: Map<String, String>)

    /** The app's tracker: hands each event on to the listener that is set (a debug hook in debug runs). */
    companion object : Tracker {
        @JvmField
        val listener = java.util.concurrent.atomic.AtomicReference<Tracker?>()

        fun instance(): Companion = this

        override fun track(event: String) {
            listener.get()?.track(event)
        }

        override fun trackWithParams(event: String, params: Map<String, String>) {
            listener.get()?.trackWithParams(event, params)
        }
    }
}
