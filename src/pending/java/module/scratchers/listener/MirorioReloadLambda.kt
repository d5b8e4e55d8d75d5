/*
 * Ignores its integer argument, shows the fragment's scratch card again, then plays the reward
 * effect.
 */
package module.scratchers.listener

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class MirorioReloadLambda(private val fragment: MirorioFragment) : (Int) -> Unit{
    override fun invoke(p1: Int) {
        MirorioFragment.showScratchCard(fragment)
        fragment.playRewardEffect()
    }
}
