/*
 * Resets a marquee view and shows its first message. With more than one message, it loads the in
 * and out animations, applies any custom duration, starts flipping, and hooks a
 * MarqueeAnimationListener to the in-animation so later ends advance the messages.
 */
package app.marquee.animation

import android.view.animation.AnimationUtils
import app.security.crypto.Base64Decryptor
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeStarter(
    @JvmField val view: MarqueeView<Any?>,
    @JvmField val inId: Int,
    @JvmField val outId: Int
) : Runnable {

    override fun run() {
        view.run {
            removeAllViews()
            clearAnimation()
            val messages = messages
            // Null or empty messages throw here because index 0 is read right after.
            if (messages.isNullOrEmpty()) {
                throw RuntimeException(Base64Decryptor.decrypt(byteArrayOf(), 164))
            }
            currentIndex = 0
            addView(createItemView(messages[currentIndex]))
            // A single message stays static, with no animations loaded and no flipping started.
            if (messages.size > 1) {
                val i = AnimationUtils.loadAnimation(context, inId)
                if (hasAnimDuration) {
                    i.duration = animDuration.toLong()
                }
                setInAnimation(i)

                val o = AnimationUtils.loadAnimation(context, outId)
                if (hasAnimDuration) {
                    o.duration = animDuration.toLong()
                }
                setOutAnimation(o)
                startFlipping()
            }
            inAnimation?.setAnimationListener(MarqueeAnimationListener(view))
        }
    }
}
