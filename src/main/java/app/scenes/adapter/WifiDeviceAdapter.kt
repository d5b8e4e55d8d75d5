/*
 * Lists SceneLabel items as rows whose name view shows the label's value. onCreateViewHolder
 * inflates the Wi-Fi device row layout and wraps it in WifiDeviceHolder, which only sets that text
 * in bind.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.scenes.LayoutIds
import app.core.scenes.databinding.WifiBinding
import app.drawing.shape.model.SceneLabel
import app.ui.binding2.BaseBindingAdapter

class WifiDeviceAdapter : BaseBindingAdapter<SceneLabel>() {
    inner class WifiDeviceHolder constructor(view: View) : BindingViewHolder<SceneLabel>(
        view
    ) {
        override fun bind(item: SceneLabel) {
            (binding as WifiBinding).name.text = item.value
        }
    }

    public override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false so the RecyclerView attaches the row itself.
        val view = inflater.inflate(LayoutIds.scenes_item_wifi_device, parent, false)
        return WifiDeviceHolder(view)
    }
}
