package app.kots.startup

/**
 * An activity that can show a loading indicator while a share or an ad is under way
 * (HostActivity implements it; an activity without an indicator keeps the empty default).
 */
interface ActivityCallback {
    fun setLoading(loading: Boolean) {}
}
