/*
 * Turns pinch gestures from the camera preview's touch listener into camera zoom. The pinch scale
 * multiplies the zoom ratio last reported by the observed zoom state. The result is sent to the
 * fragment's camera control, mirrored on its zoom slider and logged. Taps, long presses and double
 * taps are accepted and ignored.
 */
package app.magnifier.listeners

import androidx.lifecycle.LiveData
import app.security.crypto.StringDecoder
import app.log.EventLog
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.view.CameraXPreviewViewTouchListener2
import androidx.camera.core.ZoomState as ZoomInfo
import app.security.crypto.StringDecoder as StringCipher

class AppStateInitCoroutine(val fragment: MagnifierFragment,
                            val data: LiveData<ZoomInfo?>?
) : CameraXPreviewViewTouchListener2.GestureCallback {
    override fun onSingleTapConfirmed2(
        x: Float,
        y: Float
    ) {
    }

    override fun onScale2(scale: Float) {
        if (data != null) {
            val zoomData = data.value
            if (zoomData != null) {
                // Each pinch scales the currently reported ratio, so ratio 2.0 with scale 1.5
                // requests 3.0.
                val startRatio = zoomData.getZoomRatio()
                fragment.cameraControl?.setZoomRatio(startRatio * scale)
                // The slider gets the truncated ratio, so 2.7 shows as 2, and it updates even when
                // camera control is null.
                fragment.getBinding().zoomSlider.setProgress((startRatio * scale).toInt())
                EventLog.log(
                    StringCipher.decrypt(byteArrayOf(), 108) + startRatio * scale +
                            StringDecoder.decode(byteArrayOf(), 41) + scale +
                            StringCipher.decrypt(byteArrayOf(), 186) + startRatio
                )
            }
        }
    }

    override fun onLongPress2(x: Float, y: Float) {
    }

    override fun onDoubleTap2(x: Float, y: Float) {

    }
}
