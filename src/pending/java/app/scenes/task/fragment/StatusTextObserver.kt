package app.scenes.task.fragment

import androidx.lifecycle.Observer
import com.dalvivia.app.databinding.NfFragmentScenesTaskBinding
import com.support.calls.guard.impl.CheckedCalls
import app.media.download.Resource
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class StatusTextObserver(private val owner: SceneTaskFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        val resource = value as Resource<*>
        if ((resource.data as Boolean?) == true) {
            (owner.binding as NfFragmentScenesTaskBinding).statusText.apply {
                val builder = CheckedCalls.createTextBuilder(byteArrayOf(), 13, this)
                val prefix = byteArrayOf()
                // 逆向还原逐字节串联异或
                for (index in 23 downTo 1) {
                    prefix[index] = (prefix[index].toInt() xor prefix[index - 1].toInt()).toByte()
                }
                prefix[0] = (prefix[0].toInt() xor 30).toByte()
                builder.append(String(prefix, Charsets.UTF_8)).append(ooO0o0oO.oo000oo0(byteArrayOf(), 234))
                val suffix = byteArrayOf()
                for (index in 29 downTo 1) {
                    suffix[index] = (suffix[index].toInt() xor suffix[index - 1].toInt()).toByte()
                }
                suffix[0] = (suffix[0].toInt() xor 76).toByte()
                text = builder.append(String(suffix, Charsets.UTF_8)).toString()
            }
        }
    }
}
