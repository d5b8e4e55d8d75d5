/*
 * Handles a tap on the delete control for the current selection, asks for confirmation, and
 * deletes the items only if the user accepts. The items come from the shared SelectionStore, and
 * nothing happens when it is empty. A label chosen from the host's selected tab index goes with
 * the dispatched event and with the tracking calls in both dialog callbacks. Accepting deletes
 * each item through the host and updates the opened group in the view model. It then removes those
 * items from the store and publishes the new selection.
 */
package app.media.clean

import android.text.SpannableStringBuilder
import android.view.View
import app.analytics.EventTracker
import app.clean.model.TypedItem
import app.selection.model.SelectionStore
import app.media.download.MediaItem
import app.config.EventDispatcher
import app.security.crypto.StringDecoder as CallHelper
import app.security.crypto.StringDecoder as ByteStrings
import com.vellafen.module.widget.dialog.NormalDialogFragment
import org.greenrobot.eventbus.EventBus as oooOoOoo
import app.security.crypto.StringDecoder as KeyedByteDecoder

class DeleteClickListener(val host: HomeTabsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val selected = SelectionStore.instance.selected
        if (selected.isEmpty()) {
            return
        }
        val tabType = host.viewModel.selectedIndex
        // Tab index 2 and tab index 4 each get their own label, and every other index shares one
        // label.
        val action = if (tabType != 2) {
            if (tabType != 4) ByteStrings.ByteStringDecoder.decode(byteArrayOf(), 207)
            else KeyedByteDecoder.decodeString(byteArrayOf(), 41)
        } else {
            KeyedByteDecoder.decodeString(byteArrayOf(), 190)
        }
        // The label is placed in the params twice, once by createParams and once under an explicit
        // key, before the params go to EventDispatcher.
        val params = CallHelper.createParams(byteArrayOf(), 143, action)
        params.put(ByteStrings.ByteStringDecoder.decode(byteArrayOf(), 204), action)
        CallHelper.dispatchEvent(byteArrayOf(), 241, EventDispatcher, params)
        // The activity is taken before the dialog opens, and requireActivity throws if the host is
        // not attached.
        val fragmentActivity = host.requireActivity()
        val okAction: () -> Unit = {
            val tabType2 = host.viewModel.selectedIndex
            val action2 = if (tabType2 != 2) {
                // The label is chosen again when the callback runs, so it follows the tab that is
                // selected at that moment rather than at the tap.
                if (tabType2 != 4) {
                    ByteStrings.ByteStringDecoder.decode(byteArrayOf(), 207)
                } else {
                    KeyedByteDecoder.decodeString(byteArrayOf(), 41)
                }
            } else {
                KeyedByteDecoder.decodeString(byteArrayOf(), 190)
            }
            EventTracker.recordError(KeyedByteDecoder.decodeString(byteArrayOf(), 18), action2)
            for (items in selected) {
                // The host deletes each item first, and only then is the item removed from the
                // opened group.
                host.delete(items)
                val value = host.viewModel.filter
                if (value != null) {
                    val list: List<MediaItem>? = value.children
                    if (list != null) {
                        if (list.contains(items)) {
                            // the deleted item is also part of the currently opened group
                            val selectedItem = host.viewModel.filter
                            // This cast requires the group's children to be a mutable list at
                            // runtime, or it throws.
                            val children = selectedItem?.children as MutableList<MediaItem>
                            children.remove(items)
                            val selectedItem2 = host.viewModel.filter
                            if (selectedItem2 != null) {
                                val timestamp2 = host.viewModel.filter?.timestamp
                                // The group's timestamp drops by the size of the removed item, so
                                // a timestamp of 10 becomes 7 after removing an item of size 3.
                                selectedItem2.timestamp = timestamp2!! - items.size
                            }
                            // The group is set back on the items LiveData so that observers see
                            // its changed children.
                            host.viewModel.items
                                .setValue(host.viewModel.filter)
                        }
                    }
                }
                // This event is posted once for every deleted item, and it needs filter to be
                // non-null here because !! throws otherwise.
                oooOoOoo.getDefault().post(TypedItem(4, host.viewModel.filter!!))
            }
            val clear = SelectionStore.instance
            val selected2 = selected
            clear.selected.removeAll(selected2)
            clear.liveSelected.setValue(clear.selected)
        }
        val cancelAction: () -> Unit = {
            val tabType3 = host.viewModel.selectedIndex
            val action3 = if (tabType3 != 2) {
                // Cancelling only records the label again, so the selection stays as it is.
                if (tabType3 != 4) {
                    ByteStrings.ByteStringDecoder.decode(byteArrayOf(), 207)
                } else {
                    KeyedByteDecoder.decodeString(byteArrayOf(), 41)
                }
            } else {
                KeyedByteDecoder.decodeString(byteArrayOf(), 190)
            }
            EventTracker.recordError(KeyedByteDecoder.decodeString(byteArrayOf(), 72), action3)
        }
        // ask for confirmation before deleting the selected items
        val builder = SpannableStringBuilder()
        builder.append(KeyedByteDecoder.decodeString(byteArrayOf(), 230))
        // The dialog takes a title, the message, two button labels and the two callbacks, and it
        // is shown by the activity's fragment manager under a tag.
        NormalDialogFragment.newInstance(
            NormalDialogFragment.DialogBean(
                ByteStrings.ByteStringDecoder.decode(byteArrayOf(), 16),
                builder,
                ByteStrings.ByteStringDecoder.decode(byteArrayOf(), 207),
                ByteStrings.ByteStringDecoder.decode(byteArrayOf(), 160),
                okAction,
                cancelAction
            )
        ).show(fragmentActivity.supportFragmentManager, KeyedByteDecoder.decodeString(byteArrayOf(), 49))
    }
}
