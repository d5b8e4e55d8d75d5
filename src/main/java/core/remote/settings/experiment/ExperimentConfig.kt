package core.remote.settings.experiment

/** The remote experiment settings: whether experiments are on and whether their values have arrived. */
object ExperimentConfig {
    @JvmField
    var enabled: Boolean = false

    @Volatile
    private var ready: Boolean = false

    @JvmStatic
    fun isReady(): Boolean = ready
}
