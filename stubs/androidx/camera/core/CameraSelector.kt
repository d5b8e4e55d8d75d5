package androidx.camera.core

/** Stand-in for CameraX's CameraSelector (androidx.camera, not served): which lens a use case binds to. */
class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        const val LENS_FACING_BACK = 1

        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector(LENS_FACING_BACK)
    }
}
