package androidx.camera.core

/** Stand-in for CameraX's ImageCaptureException (androidx.camera, not served). */
class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause)
