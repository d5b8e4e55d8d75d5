/*
 * Starts a CameraX still capture into a new file when the shutter is tapped, and reports the
 * outcome through EventLog.
 */
package app.magnifier.listeners

import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import app.log.EventLog
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment
import java.io.File

/** Takes a picture into the page's output folder, in a file named by the time of the tap, and logs how it went. */
class ShutterClickListener(private val fragment: MagnifierFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // If the fragment has no capture use case or no output folder yet, the tap does nothing.
        val imageCapture = fragment.imageCapture ?: return
        val folder = fragment.photoFile ?: return
        // The name is the tap's epoch milliseconds as digits with no extension, so two taps within
        // one millisecond target the same file.
        val file = File(folder, System.currentTimeMillis().toString())
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        // Both callbacks run on the main thread executor; each logs the file path, and the error
        // case also logs the exception.
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(fragment.requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    EventLog.log(file.path)
                }

                override fun onError(exception: ImageCaptureException) {
                    EventLog.logException(exception, file.path)
                }
            })
    }
}
