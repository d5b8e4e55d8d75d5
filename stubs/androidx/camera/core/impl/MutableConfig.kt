package androidx.camera.core.impl

/** Stand-in for CameraX's MutableConfig (androidx.camera, not served): a use-case builder's options, kept in a map. */
class MutableConfig : Config {
    private val options = HashMap<Config.Option<*>, Any?>()

    fun <T> insertOption(option: Config.Option<T>, priority: Config.OptionPriority, value: T) {
        options[option] = value
    }
}
