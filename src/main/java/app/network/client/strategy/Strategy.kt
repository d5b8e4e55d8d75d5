package app.network.client.strategy

/**
 * One background job run by ProxyWorker (J12.24): ProxyWorker creates it by its class name, runs [check],
 * keeps the result in [isEnabled], and while [isActive] schedules it again after [computeDelay].
 */
abstract class Strategy {

    /** The result of the last [check]. */
    var isEnabled: Boolean = false

    /** Runs the job once; true when it succeeded. */
    abstract suspend fun check(): Boolean

    /** Whether the job wants to run again. */
    open fun isActive(): Boolean = true

    val isActive: Boolean
        @JvmName("getActiveState") get() = isActive()

    /** The index handed to [computeDelay] after a run: 0 after a success, 1 after a failure. */
    fun priority(afterRun: Boolean): Int = if (afterRun && isEnabled) 0 else 1

    /** The delay in milliseconds before the next run. */
    abstract fun computeDelay(index: Int): Long
}
