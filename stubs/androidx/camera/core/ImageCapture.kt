/*
 * Imitates CameraX image capture: the target rotation is stored but affects nothing, and the
 * output options hold only a file, whereas CameraX also accepts a content URI or an output stream.
 */
package androidx.camera.core

import android.net.Uri
import androidx.camera.core.impl.MutableConfig
import java.io.File
import java.util.concurrent.Executor

/**
 * Stand-in for CameraX's ImageCapture (androidx.camera, not served). The stand-in camera takes no picture:
 * takePicture reports an error to its callback on the given executor and writes no file.
 */
class ImageCapture private constructor(val captureMode: Int) : UseCase() {

    private var targetRotation = 0

    fun setTargetRotation(rotation: Int) {
        targetRotation = rotation
    }

    fun takePicture(options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        executor.execute {
            callback.onError(ImageCaptureException(ERROR_CAMERA_CLOSED, "no camera on this device", null))
        }
    }

    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build(): OutputFileOptions = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)

        fun onError(exception: ImageCaptureException)
    }

    class Builder {
        val mutableConfig = MutableConfig()
        private var captureMode = CAPTURE_MODE_MINIMIZE_LATENCY

        fun setCaptureMode(mode: Int): Builder {
            captureMode = mode
            return this
        }

        fun build(): ImageCapture = ImageCapture(captureMode)
    }

    companion object {
        const val CAPTURE_MODE_MAXIMIZE_QUALITY = 0
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
        const val ERROR_CAMERA_CLOSED = 3
    }
}
