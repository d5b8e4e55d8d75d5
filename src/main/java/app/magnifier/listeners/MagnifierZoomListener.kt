package app.magnifier.listeners

import app.log.EventLog
import app.scenes.ui.scene.model.tools.newtools.page.fragment.widget.callback.IndexCallback
import app.security.crypto.Base64Decryptor
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment

/**
 * 将数值传给相机控制并输出日志
 */
class MagnifierZoomListener(private val fragment: MagnifierFragment) : IndexCallback {
    override fun onValueChanged(i: Int) {
        fragment.cameraControl?.oooOoOoo(i)
        EventLog.instance.log(Base64Decryptor.decryptBase64(byteArrayOf(), 191) + i)
    }
}
