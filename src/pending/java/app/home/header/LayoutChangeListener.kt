/*
 * After a layout pass, replaces the fragment's header view with a new one shown over the header
 * layout next to the title, with dp offsets converted to pixels.
 */
package app.home.header

import android.view.View
import app.di.component.AppComponentHolder
import app.protect.runtime.invoke.ResourcesInvoker

class LayoutChangeListener(val fragment: HomeHeaderFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Unregistering first means this handler runs only for one layout change.
        view.removeOnLayoutChangeListener(this)
        fragment.getStateHolder().removeFromParent(fragment.headerView)
        val stateHolder = fragment.getStateHolder()
        val headerLayout = fragment.getBinding().headerLayout
        val title = fragment.getBinding().titleView
        // dp values are converted to px with the screen density
        val offset = (ResourcesInvoker.getDisplayMetrics(byteArrayOf(), 172,
                AppComponentHolder.baseAppComponent.getApplication().resources).density * -50.0f + 0.5f).toInt()
        // For example, at density 2.0 the offset is -99.5, which toInt() truncates to -99, and 10
        // dp becomes 20.5, which truncates to 20.
        fragment.headerView = stateHolder.showOver(headerLayout, title, offset,
                (ResourcesInvoker.getDisplayMetrics(byteArrayOf(), 172,
                        AppComponentHolder.baseAppComponent.getApplication().resources).density * 10.0f + 0.5f).toInt(), 150.0f)
    }
}
