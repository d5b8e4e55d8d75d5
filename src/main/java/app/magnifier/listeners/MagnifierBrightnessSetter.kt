/*
 * Applies a chosen level to the magnifier window's brightness. It first stores the raw value on
 * the fragment, unclamped. If a decoded system setting reads 1, it writes 0 to another decoded
 * setting. It then clamps the level to 1..255 and scales it into screenBrightness.
 */
package app.magnifier.listeners

import android.provider.Settings
import android.view.WindowManager
import app.gallery.callback.IndexCallback
import app.security.crypto.Base64Decryptor
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment
import app.security.crypto.StringDecoder

/**
 * 按传入数值（限制在 1..255）设置窗口亮度
 */
class MagnifierBrightnessSetter(private val fragment: MagnifierFragment) : IndexCallback {
    override fun onIndexChanged(i: Int) {
        fragment.systemSettingValue = i
        (fragment.requireActivity()).apply {
            val systemSettingValue = fragment.systemSettingValue
            // If the setting is missing, the result counts as false, so the write below is
            // skipped.
            val light = try {
                (Settings.System.getInt(contentResolver, StringDecoder.decode(byteArrayOf(), 116)) == 1)
            } catch (ex: Settings.SettingNotFoundException) {
                ex.printStackTrace()
                false
            }
            if (light) {
                Settings.System.putInt(contentResolver, Base64Decryptor.decryptBase64(byteArrayOf(), 146),
                    0)
            }
            val params: WindowManager.LayoutParams = window.attributes
            val value = 1
            // Multiplying by about 1/255 maps 1..255 onto roughly 0.004..1.0. For example, 128
            // gives about 0.502, 300 is clamped to 255 and gives 1.0, and 0 is raised to 1.
            params.screenBrightness =
                (when {
                    systemSettingValue > 255 -> {
                        255
                    }
                    systemSettingValue < value -> {
                        value
                    }
                    else -> {
                        systemSettingValue
                    }
                }) * 0.003921569f
            window.attributes = params
        }
    }

}
