/*
 * Turns each round result code into a coin-flight animation that runs inside the fragment's fly
 * container and ends at the coin bar's target view.
 */
package com.mc.cpyr.module_phrase.ui.phrase

import androidx.lifecycle.Observer
import app.animation.GoldFlyAnimator
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class PhraseFragmentObserver(val fragment: PhraseFragment) : Observer<Int> {
    override fun onChanged(newValue: Int?) {
        // newValue = 1 表示胜利， 2 表示失败
        when (newValue) {
            // On a win the flight starts from the item view the fragment currently reports.
            1 -> {
                val itemView = fragment.findCurrentItemView()
                GoldFlyAnimator.startFlyAnimation(
                    fragment.binding.flyContainer,
                    itemView,
                    fragment.binding.coinBar.targetView(),
                    5,
                    null
                )
            }
            // On a loss it starts from the fixed flyStartView instead; any other value, including
            // null, does nothing.
            2 -> {
                GoldFlyAnimator.startFlyAnimation(
                    fragment.binding.flyContainer,
                    fragment.binding.flyStartView,
                    fragment.binding.coinBar.targetView(),
                    5,
                    null
                )
            }
        }
    }
}
