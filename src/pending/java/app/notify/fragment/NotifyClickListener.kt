/*
 * Handles a click on the notification list. It tracks and reports the click, then takes one of two
 * paths: when every item is selected it shows the loading UI, otherwise it removes only the
 * selected items from the adapter and its selector and raises the refresh flag.
 */
package app.notify.fragment

import android.view.View
import app.config.EventDispatcher
import app.scenes.lib.binding.NotifyContentViewHolder
import app.scenes.lib.ui.scene.model.tools.newtools.state.GlideManagerHolder
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyContentFragment
import report.external.action.ActionReporter
import support.text.codec.KeyedByteDecoder

class NotifyClickListener(private val fragment: NotifyContentFragment) : View.OnClickListener {

    /**
     * 点击事件
     */
    override fun onClick(v: View) {
        EventDispatcher.track(KeyedByteDecoder.StringDecoder.decodeString(ByteArray(0), 170))

        ActionReporter.companion.sendAction(
            fragment.requireContext(),
            KeyedByteDecoder.StringDecoder.decodeString(ByteArray(0), 120), ""
        )
        val selectedItems = fragment.adapter.getSelectedItems()
        // The check compares counts. For example, 3 selected of 3 shows loadingView and starts
        // progressView without removing anything, while 2 of 3 removes those two.
        if (selectedItems.size == fragment.adapter.items.size) {
            val loadingView = (fragment.holder as NotifyContentViewHolder).loadingView
            loadingView.visibility = View.VISIBLE
            (fragment.holder as NotifyContentViewHolder).progressView.startAnimating()
        } else {
            // Items are removed from both the adapter list and the selector, and
            // notifyDataSetChanged then redraws the whole list.
            fragment.adapter.items.removeAll(selectedItems)
            fragment.adapter.selector.items.removeAll(selectedItems.toSet())
            fragment.adapter.notifyDataSetChanged()
            (fragment.glideHolder as GlideManagerHolder).refreshFlag.value = true
        }
    }
}
