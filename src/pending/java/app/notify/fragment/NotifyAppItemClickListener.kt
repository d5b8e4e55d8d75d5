/*
 * Toggles the tapped NotifyOption's selection, moves its name between NotificationStore's label
 * and key maps, saves the key map to MMKV as JSON and redraws that row.
 */
package app.notify.fragment

import android.view.View
import app.model.NotifyOption
import app.notification.ui.NotificationStore
import app.gson.GsonHolder
import app.notification.ui.MmkvHolder
import app.security.crypto.StringDecoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyAppFragment

class NotifyAppItemClickListener(private val fragment: NotifyAppFragment) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws if the tapped item is not a NotifyOption.
        with(adapter.data[position] as NotifyOption) {
            selected = !selected
            val name = name
            // After a tap the name sits in exactly one map, stored as both key and value: labelMap
            // when selected, keyMap when not.
            if (selected) {
                NotificationStore.labelMap[name] = name
                NotificationStore.keyMap.remove(name)
            } else {
                NotificationStore.labelMap.remove(name)
                NotificationStore.keyMap[name] = name
            }
            // persist the current key map as JSON
            val key = StringDecoder.decode(byteArrayOf(), 154)
            val json = GsonHolder.gson.toJson(NotificationStore.keyMap)
            MmkvHolder.mmkv.encode(key, json)

            fragment.adapter.notifyItemChanged(position)
        }
    }
}
