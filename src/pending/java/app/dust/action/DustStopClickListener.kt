/*
 * Switches to mode 0. helper.switchMode runs only while unusedIndex is 1, and unusedIndex then
 * becomes 0, so repeated clicks do not toggle twice. Selection 0 reaches the view model on every
 * click.
 */
package app.dust.action

import android.view.View
import app.scenes.model.MagnifierViewModel
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

/**
 * 切换到模式 0
 */
class DustStopClickListener(private val fragment: DustFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.unusedIndex == 1) {
            fragment.helper.switchMode()
            fragment.unusedIndex = 0
        }
        val viewModel = (fragment.viewModel as MagnifierViewModel)
        viewModel.lazyValue.value.select(0)
    }
}
