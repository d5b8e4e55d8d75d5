package audio.fragment.ui

import O00O0O00.oOO0OOO.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooOoo0.ooO0o0oO
import android.view.View
import app.drawing.shape.storage.EventReporter
import app.model.NotifyItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio.AudioFragment

class AudioItemClickListener(private val audioFragment: AudioFragment) : ooO0o0oO {
    override fun ooOoo0(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val item = adapter.data[position] as NotifyItem
        EventReporter.logEvent(item.title)
        audioFragment.getHelper().setVolume(item.weight)
    }
}
