/*
 * Rewrites the fragment's status text when the ad-loaded LiveData emits a Resource whose data is
 * true; false or null data leaves the text that initView set.
 */
package app.scenes.task.fragment

import app.security.crypto.StringDecoder
import androidx.lifecycle.Observer
import com.dalvivia.app.databinding.NfFragmentScenesTaskBinding
import app.security.crypto.StringDecoder as CheckedCalls
import app.media.download.Resource
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class StatusTextObserver(private val owner: SceneTaskFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        // The cast throws if the LiveData ever emits something other than a Resource.
        val resource = value as Resource<*>
        if ((resource.data as Boolean?) == true) {
            (owner.binding as NfFragmentScenesTaskBinding).statusText.apply {
                val builder = CheckedCalls.createTextBuilder(byteArrayOf(), 13, this)
                val prefix = byteArrayOf()
                // A hidden string, decoded like every other one
                builder.append(StringDecoder.decode(prefix, 30)).append(ooO0o0oO.oo000oo0(byteArrayOf(), 234))
                val suffix = byteArrayOf()
                // Appends a third decoded piece that initView's version of the text does not have.
                text = builder.append(StringDecoder.decode(suffix, 76)).toString()
            }
        }
    }
}
