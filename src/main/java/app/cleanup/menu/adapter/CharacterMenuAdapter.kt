/*
 * Shows AdConfigParcel entries as RecyclerView rows built from the cleanup_item_menu_chara layout,
 * and passes debounced row clicks to the base adapter's itemClickListener. For each row, bind asks
 * ScenesManager for the scene controller registered under the entry's type. When there is one, its
 * sceneInfo supplies the title and subtitle. Otherwise a ToolItem fills the row from its own
 * fields, and any other entry gets only a title from KeyedByteDecoder.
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
import app.ui.ids.binding.CharacterItemBinding
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.security.crypto.StringDecoder as KeyedByteDecoder

class CharacterMenuAdapter : BaseBindingAdapter<AdConfigParcel>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflate = inflater.inflate(R.layout.cleanup_item_menu_chara, parent, false)
        return CharacterViewHolder(inflate)
    }

    /**
     * The click handler is set once per holder, so it reads the item from dataSource at click
     * time, using layoutPosition to match the row's current place.
     */
    inner class CharacterViewHolder(binding: View) : BindingViewHolder<AdConfigParcel>(binding) {
        init {
            binding.setOnDebouncedClick {
                itemClickListener?.onItemClick(
                    it, layoutPosition, dataSource.items[layoutPosition] as AdConfigParcel
                )
            }
        }

        override fun bind(data: AdConfigParcel) {
            val controller = ScenesManager.getInstance().getSceneController(data.type)
            // No controller for this type, so the row's content must come from the entry itself.
            if (controller == null) {
                if (data is ToolItem) {
                    (binding as CharacterItemBinding).icon.setImageResource(data.retryCount)
                    (binding as CharacterItemBinding).title.text = data.subtitle
                    (binding as CharacterItemBinding).subtitle.text = data.title
                } else {
                    (binding as CharacterItemBinding).title.text = KeyedByteDecoder.decode(byteArrayOf(), 39)
                }
            } else {
                (binding as CharacterItemBinding).icon.setImageResource(data.retryCount)
                (binding as CharacterItemBinding).title.text = controller.sceneInfo.title
                (binding as CharacterItemBinding).subtitle.text = controller.sceneInfo.subtitle
                val detail = controller.sceneInfo.description
            }
            data.type
        }
    }
}
