package core.remote.settings.experiment.store

/** The stored experiment parameters (name to value); none until the remote settings arrive. */
object ExperimentStore {
    @Volatile
    private var params: Map<String, String>? = null

    @JvmStatic
    fun getParams(): Map<String, String>? = params
}
