/*
 * Handles taps on list rows: the tapped NotifyItem supplies both the logged event name and the
 * volume level passed to the audio fragment's helper.
 */
package audio.fragment.ui

import com.chad.library.adapter.base.listener.OnItemClickListener as ooO0o0oO
import android.view.View
import app.drawing.shape.storage.EventReporter
import app.model.NotifyItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio.AudioFragment

class AudioItemClickListener(private val audioFragment: AudioFragment) : ooO0o0oO {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every entry in the adapter's data is a NotifyItem; any other type
        // throws ClassCastException.
        val item = adapter.data[position] as NotifyItem
        EventReporter.logEvent(item.title)
        audioFragment.helper.setVolume(item.weight)
    }
}
