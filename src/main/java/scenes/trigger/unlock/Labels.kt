package scenes.trigger.unlock

/**
 * The keys under which the unlock scene keeps its show counts and times. The code keeps such keys
 * as hidden strings, which are empty at run time.
 */
object Labels {
    @JvmField val pool: String = ""
    @JvmField val previousTimeKey: String = ""
    @JvmField val WidgetSupport: String = ""
    @JvmField val dailyCountKey: String = ""
}
