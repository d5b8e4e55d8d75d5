package app.lock.battery

import android.view.View
import android.widget.ImageView
import app.scenes.lock.help.ConfigLoader
import com.tz.scenes.impl.ui.lock.v.popup.EasyPopup

class PopupToggleClickListener(private val popup: EasyPopup, private val iconColorView: ImageView) : View.OnClickListener {






    override fun onClick(view: View) {
        if (!popup.o0OoOO()) {
            val config = ConfigLoader.loadConfig()
            // 逐字节异或还原日志文本
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 246).toByte()
            config.log(String(bs, Charsets.UTF_8))
            popup.o00Ooo(iconColorView, 2, 0)
            iconColorView.isEnabled = false
        } else {
            val config = ConfigLoader.loadConfig()
            // 逐字节异或还原日志文本
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 205).toByte()
            config.log(String(bs, Charsets.UTF_8))
            popup.ooOoo0()
        }
    }
}
