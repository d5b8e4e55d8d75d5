/*
 * Sets the status view to a decoded text. It pauses the animation view only when it is currently
 * animating and otherwise leaves the animation untouched.
 */
package app.dust.action

import app.scenes.ui.binding.DustViewHolder
import app.security.crypto.Base64Decryptor

/**
 * 更新状态文本，并按条件处理动画
 */
class DustViewSetupAction(private val holder: DustViewHolder) : () -> Unit {
    override fun invoke() {
        val statusView = holder.statusView
        statusView.text = Base64Decryptor.decryptBase64(byteArrayOf(), 86)
        holder.animationView.takeIf { it.isAnimating() }?.let {
            it.pauseAnimation()
        }
    }
}
