/*
 * Fills header rows from the cleanup_item_menu_header layout with AdConfigParcel entries, using
 * the row scheme of the character menu adapter. The row view is cast to ItemBindingBase here.
 * Debounced clicks go to itemClickListener with the entry found in dataSource at the holder's
 * layoutPosition. bind prefers the ScenesManager controller registered for the entry's type.
 * Without one, it falls back to a ToolItem's own fields, or else to a decoded title.
 */
package app.cleanup.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drawing.shape.model.AdConfigParcel
import app.ads.view.click.setOnDebouncedClick
import app.scenes.model.tools.data.ToolItem
import app.ui.binding2.BaseBindingAdapter
import cn.mandroidtwo.igctsfun.R
import app.ui.ids.databinding.ItemBindingBase
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.security.crypto.StringDecoder as KeyedByteDecoder

class MenuHeaderAdapter : BaseBindingAdapter<AdConfigParcel>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflate = inflater.inflate(R.layout.cleanup_item_menu_header, parent, false)
        return MenuHeaderViewHolder(inflate)
    }

    inner class MenuHeaderViewHolder(binding: View) : BindingViewHolder<AdConfigParcel>(binding) {
        init {
            // The listener is set once when the holder is created, not on each bind, so reused
            // holders don't stack handlers.
            binding.setOnDebouncedClick {
                itemClickListener?.onItemClick(
                    it, layoutPosition, dataSource.items[layoutPosition] as AdConfigParcel
                )
            }
        }

        override fun bind(data: AdConfigParcel) {
            val controller = ScenesManager.getInstance().getSceneController(data.type)
            // A null controller means no scene is registered under data.type, so only the entry's
            // data can fill the row.
            if (controller == null) {
                if (data is ToolItem) {
                    (binding as ItemBindingBase).icon.setImageResource(data.retryCount)
                    (binding as ItemBindingBase).title.text = data.subtitle
                    (binding as ItemBindingBase).subtitle.text = data.title
                } else {
                    (binding as ItemBindingBase).title.text = KeyedByteDecoder.decode(byteArrayOf(), 153)
                }
                // Returning here stops the code below from reading controller, which is null on
                // this path.
                return
            }

            (binding as ItemBindingBase).icon.setImageResource(data.retryCount)
            (binding as ItemBindingBase).title.text = controller.sceneInfo.title
            (binding as ItemBindingBase).subtitle.text = controller.sceneInfo.subtitle
            val detail = controller.sceneInfo.description
        }
    }
}
