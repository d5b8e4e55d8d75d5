package androidx.camera.core

/** Stand-in for CameraX's Camera (androidx.camera, not served): a bound camera's info and control. */
interface Camera {
    fun getCameraInfo(): CameraInfo

    fun getCameraControl(): CameraControl
}
