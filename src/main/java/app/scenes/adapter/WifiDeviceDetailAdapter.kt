/*
 * Displays a list of SceneLabel rows, each showing one label value in a text view inflated from
 * the Wi-Fi device detail item layout.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.scenes.LayoutIds
import app.base.scenes.databinding.WifiDeviceDetailBinding
import app.drawing.shape.model.SceneLabel
import app.ui.binding2.BaseBindingAdapter

class WifiDeviceDetailAdapter : BaseBindingAdapter<SceneLabel>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return WifiDeviceDetailHolder(inflater.inflate(LayoutIds.scenes_item_wifi_device_detail, parent, false))
    }

    inner class WifiDeviceDetailHolder(itemView: View) : BindingViewHolder<SceneLabel>(itemView) {
        /**
         * The binding cast relies on the holder having been created by onCreateViewHolder with
         * that layout.
         */
        override fun bind(item: SceneLabel) {
            (binding as WifiDeviceDetailBinding).detailView.text = item.value
        }
    }
}
