/*
 * Deletes the notify list entry at a position: it removes the item from the adapter's data and
 * from ItemSource, sends a decoded action naming the item's owner through NotifyReceiver, then
 * animates the row's removal.
 */
package app.notify.fragment

import app.gson.ItemSource
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyContentFragment
import notify.receiver.action.NotifyReceiver
import app.security.crypto.StringDecoder as StringCodec

class NotifyItemDeleteLambda(val notifyFragment: NotifyContentFragment) : Function1<Int, Unit> {
    override fun invoke(pos: Int) {
        // The item is read before removal so it can still be passed on afterwards; an out-of-range
        // pos throws here.
        val item = notifyFragment.adapter.data[pos]
        val adapter = notifyFragment.adapter
        adapter.data.remove(item)
        ItemSource.remove(item)
        val context = notifyFragment.requireContext()
        NotifyReceiver.sendAction(context, StringCodec.decode(byteArrayOf(), 199), item.owner)
        // Called after the data change so the adapter's count already excludes the removed row.
        adapter.notifyItemRemoved(pos)
    }
}
