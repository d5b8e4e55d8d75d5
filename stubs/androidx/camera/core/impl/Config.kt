package androidx.camera.core.impl

/** Stand-in for CameraX's Config (androidx.camera, not served): option keys and their priority. */
interface Config {
    class Option<T> internal constructor(val id: String)

    enum class OptionPriority { ALWAYS_OVERRIDE, REQUIRED, OPTIONAL }
}
