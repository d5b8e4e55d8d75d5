package app.scenes.battery.fragment

import android.view.View
import androidx.fragment.app.Fragment
import app.config.EventDispatcher
import app.media.download.ProgressCallback
import app.security.crypto.StringDecoder

class ScenesClickListener(private val fragment: BatteryScenesFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val callback: ProgressCallback<Fragment, Boolean, Int>? = fragment.callback
        callback?.onResult(fragment, true, 1)
        fragment.callback = null
        fragment.model.popup.reset()
        val param = fragment.model.params.toMutableMap().apply {
            this[StringDecoder.decode(byteArrayOf(), 194)] = StringDecoder.decode(byteArrayOf(), 57)
        }
        // 事件名以异或链形式存储，运行时从后向前还原
        val bytes = byteArrayOf()
        for (index in 16 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 115).toByte()
        EventDispatcher.dispatchEvent(
            String(bytes, Charsets.UTF_8), param
        )
    }
}
