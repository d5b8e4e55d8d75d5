/*
 * Switches the dust screen to its finished state. It marks the fragment initialized, sets a
 * decrypted status text, hides the hint and the loading animation, shows the empty view and starts
 * or toggles animationView.
 */
package app.dust.action

import android.view.View
import app.scenes.lib.binding.DustViewHolder
import app.scenes.lib.ui.scene.model.tools.newtools.helper.AnimationHelper
import app.security.crypto.Base64Decryptor
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

class DustLoadingAction(private val holder: DustViewHolder, private val fragment: DustFragment) :
    () -> Unit {

    override fun invoke() {
        // Once this flag is set, later DustShowAction calls return early and leave the tab state
        // alone.
        fragment.initialized = true
        holder.statusText.text = Base64Decryptor.decryptBase64(ByteArray(0), 239)
        holder.hintText.visibility = View.INVISIBLE
        holder.loadingAnimation.visibility = View.GONE
        holder.emptyView.visibility = View.VISIBLE
        AnimationHelper.stopIfPlaying(holder.loadingAnimation)
        AnimationHelper.toggleAnimation(holder.animationView)
    }

}
