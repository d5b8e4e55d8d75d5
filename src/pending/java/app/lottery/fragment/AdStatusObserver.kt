/*
 * Observes animator events for the lottery fragment and counts each start in host.pendingCount. On
 * an end event, a count of exactly 5 resets the count and loads an ad at a decoded position, with
 * AdStatusResultLambda handling the outcome. Any other count continues the draw for the selected
 * prize with the next progress value.
 */
package app.lottery.fragment

import app.ad.callback.AdLauncher
import app.award.info.ProgressTracker
import app.security.crypto.StringDecoder
import app.ui.animation.wrapper.AnimatorEvent
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import androidx.lifecycle.Observer as o0O0OO0O

internal class AdStatusObserver<T>(
    val host: LotteryFragment,
) : o0O0OO0O<T> {
    override fun onChanged(t: T) {
        // Each value is cast to AnimatorEvent, so observing any other type throws
        // ClassCastException. The cast also lets the t.isEnd() branch compile.
        when {
            (t as AnimatorEvent).isStart() -> {
                host.fragmentLogger.log(StringDecoder.decrypt(byteArrayOf(), 13))
                host.pendingCount++
            }
            t.isEnd() -> {
                host.fragmentLogger.log(StringDecoder.decrypt(byteArrayOf(), 76))
                if (host.pendingCount == 5) {
                    host.pendingCount = 0
                    val statusCallback = AdStatusResultLambda(this)
                    val adPosition = StringDecoder.decrypt(byteArrayOf(), 96)
                    AdLauncher.loadAd(
                        adPosition,
                        host.childFragmentManager,
                        AdStatusCallbackLambda(statusCallback),
                    )
                } else {
                    // With no selected prize, the end event only logs.
                    host.selectedPrize?.let {
                        host.handleDrawClick(
                            it.slot,
                            ProgressTracker.instance.advanceProgress(),
                        )
                    }
                }
            }
        }
    }
}
