/*
 * Forwards each index to the camera as a zoom ratio, then logs it after a decoded prefix. When
 * cameraControl is null, only the log runs.
 */
package app.magnifier.listeners

import app.log.EventLog
import app.gallery.callback.IndexCallback
import app.security.crypto.Base64Decryptor
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment

/**
 * 将数值传给相机控制并输出日志
 */
class MagnifierZoomListener(private val fragment: MagnifierFragment) : IndexCallback {
    override fun onIndexChanged(i: Int) {
        fragment.cameraControl?.setZoomRatio(i.toFloat())
        EventLog.instance.log(Base64Decryptor.decryptBase64(byteArrayOf(), 191) + i)
    }
}
