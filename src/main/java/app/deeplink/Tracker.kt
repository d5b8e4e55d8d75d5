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
}
