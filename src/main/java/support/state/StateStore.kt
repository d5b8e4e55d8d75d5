package support.state

/**
 * Shared state store, one per process; FragmentRegistry reads its float value when it is created.
 */
class StateStore private constructor() {

    var floatValue: Float = 0f

    companion object {
        private val lazyInstance = lazy { StateStore() }

        fun getInstance(): StateStore = lazyInstance.value
    }
}
