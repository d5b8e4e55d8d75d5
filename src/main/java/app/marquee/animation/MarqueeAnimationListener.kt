/*
 * Cycles a marquee's messages from its in-animation: each animation end advances the shared index
 * and attaches the next item view. The autoStart flag cancels a start that comes while the flag is
 * still set from the previous start.
 */
package app.marquee.animation

import android.view.animation.Animation
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeAnimationListener(@JvmField val view: MarqueeView<Any?>) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        view.run {
            currentIndex++
            if (currentIndex >= messages.size) {
                currentIndex = 0
            }
            val itemView = createItemView(messages[currentIndex])
            if (itemView.parent == null) {
                addView(itemView)
            }
            autoStart = false
        }
    }

    override fun onAnimationStart(animation: Animation) {
        view.run {
            if (autoStart) {
                animation.cancel()
            }
            autoStart = true
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
