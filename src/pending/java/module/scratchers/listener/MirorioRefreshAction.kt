/*
 * Callback that ignores its argument, shows the holder fragment's scratch card and then plays its
 * reward effect.
 */
package module.scratchers.listener

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class MirorioRefreshAction(
    val holder: MirorioAdLambda
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        MirorioFragment.showScratchCard(holder.fragment)
        holder.fragment.playRewardEffect()
        return Unit
    }
}
