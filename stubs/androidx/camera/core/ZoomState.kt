package androidx.camera.core

/** Stand-in for CameraX's ZoomState (androidx.camera, not served). */
interface ZoomState {
    fun getZoomRatio(): Float
}
