/*
 * Observes animator events and writes the gold amount carried in a named event's name into the
 * lottery fragment's wallet view; unnamed events change nothing.
 */
package app.lottery.fragment

import app.ui.animation.wrapper.AnimatorEvent
import app.util.CoroutineUtils
import app.lottery.databinding.FragmentLotteryBinding

class WalletGoldObserver(val owner: LotteryViewSetup) : androidx.lifecycle.Observer<AnimatorEvent> {
    override fun onChanged(event: AnimatorEvent)
    {
        if (event.isNamed()) {
            // The binding is reached through the owner's outer reference, so it must already exist
            // when an event arrives.
            val view = (owner.`this$0`.requireBinding() as FragmentLotteryBinding).userWalletView
            // Gold amount arrives as text; anything missing or unparsable shows as zero.
            view.setUserGold(
                event.name
                    ?.let {
                        CoroutineUtils.parseFloatOrNull(it)
                    }
                    ?: 0f
            )
        }
    }
}
