/*
 * Supplies a popup scene that always reports itself available, builds a Task whose texts and
 * highlight color come from two decoders, and returns an icon and a wrapping fragment. createScene
 * joins the button text and link into one SpannableString, so a color span can cover just the
 * link.
 */
package app.battery.popup.scenes

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import app.lifecycle.DrawableResources
import app.media.download.ProgressListener
import app.cache.entry.Task
import app.scenes.popup.manager.PopupScene
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder
import scenes.popup.pre.PopupScenesPreFragment

class WifiDisconnectTip : PopupScene() {

    /**
     * Accepts any context, null included, so this scene is never filtered out.
     */
    override fun isAvailable(context: Any?): Boolean {
        return true
    }

    override fun createScene(): Task {
        val id = KeyedByteDecoder.decryptDescQ(byteArrayOf(), 196)
        val type = KeyedByteDecoder.decryptDescQ(byteArrayOf(), 63)
        val title = KeyedByteDecoder.decryptDescQ(byteArrayOf(), 186)
        val subTitle = KeyedByteDecoder.decryptDescQ(byteArrayOf(), 156)
        val buttonText = Base64Decryptor.decryptBase64(byteArrayOf(), 189)
        val buttonLink = KeyedByteDecoder.decryptDescQ(byteArrayOf(), 64)
        // The link starts at buttonText.length, so a 5-character button text and 4-character link
        // put the span at 5 to 9.
        val highColor = SpannableString(buttonText + buttonLink)
        // Color.parseColor throws IllegalArgumentException on unparseable text, which makes
        // createScene fail.
        val color = Color.parseColor(KeyedByteDecoder.decryptDescQ(byteArrayOf(), 11))
        // Colors only the part that follows the button text
        highColor.setSpan(ForegroundColorSpan(color), buttonText.length, buttonLink.length + buttonText.length, 17)
        val task = Task(2, id, type, "", title, subTitle, highColor, "", "")
        task.priority = 26
        return task
    }

    override fun getIconResId(): Int {
        return DrawableResources.news_tp_pop_wifi_disconnect
    }

    override fun createFragment(callback: ProgressListener<Fragment, Boolean>): Fragment {
        return PopupScenesPreFragment.newInstance(object : ProgressListener<Fragment, Boolean> {
            override fun onResult(fragment: Fragment?, success: Boolean?) {
                // The fragment is passed through, but the caller always gets false, whatever
                // success value arrived.
                callback.onResult(fragment, false)
            }
        })
    }
}
