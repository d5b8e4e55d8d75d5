/*
 * Shows the progress as a percentage, so 42 becomes "42%", and resets the status text to a decoded
 * string on every call.
 */
package app.dust.action

import app.scenes.ui.binding.DustViewHolder
import app.security.crypto.StringDecoder

/**
 * 更新进度和状态文本
 */
class DustProgressUpdater(private val holder: DustViewHolder) : (Int) -> Unit {
    override fun invoke(pot: Int) {
        holder.percentView.text = "$pot%"
        holder.statusView.text = StringDecoder.decode(byteArrayOf(), 38)
    }
}
