package app.sdk.ad.debug

// Keeps strong references to objects that must live as long as the app (listeners handed to the SDK).
class StrongRefHolder private constructor() {
    val refs = mutableListOf<Any>()

    companion object {
        private val instance by lazy { StrongRefHolder() }

        fun instance(): StrongRefHolder = instance
    }
}
