/*
 * Closes the host activity of the given DustFragment whenever it is invoked as a no-argument
 * function.
 */
package app.dust.action

import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

/**
 * 结束当前页面
 */
class DustFinishAction(private val fragment: DustFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
