/*
 * Switches to mode 1. helper.switchMode runs only while unusedIndex is 0, and unusedIndex then
 * becomes 1, so repeated clicks do not toggle twice. Selection 1 reaches the view model on every
 * click.
 */
package app.dust.action

import android.view.View
import app.scenes.model.MagnifierViewModel
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

/**
 * 切换到模式 1
 */
class DustStartClickListener(private val fragment: DustFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.unusedIndex == 0) {
            fragment.helper.switchMode()
            fragment.unusedIndex = 1
        }
        val viewModel = (fragment.viewModel as MagnifierViewModel)
        viewModel.lazyValue.value.select(1)
    }
}
