/*
 * Handles an integer result. The value -1 opens the red-packet success dialog, built with the
 * threshold, through the fragment's effect helper. Any other value continues the scratch flow and
 * then plays the reward effect.
 */
package module.scratchers.listener

import app.gift.dialog.LotteryRedPacketSucFragment
import app.security.crypto.ByteStrings
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

// 结果为 -1 时弹出红包弹窗，否则继续刮卡流程
class MirorioAdLambda(private val fragment: MirorioFragment, private val threshold: Float) : (Int) -> Unit{
    override fun invoke(p1: Int) {
        if (p1 == -1) {
            val defaultIndex =
                MirorioFragment.defaultIndex
            // The dialog goes to the parent fragment manager under a decoded tag.
            fragment.effectHelper
                .retry(
                    LotteryRedPacketSucFragment.FACTORY.create(threshold),
                    fragment.parentFragmentManager,
                    ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(ByteArray(0), 162),
                    BaseDialog(this),
                )
        } else {
            // The button is clicked only when sound is enabled; the reward effect plays either
            // way.
            if (fragment.soundEnabled) fragment.binding.cardViews.scratchButton.performClick()
            fragment.playRewardEffect()
        }
    }
}
