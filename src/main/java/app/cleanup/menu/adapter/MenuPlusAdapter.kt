/*
 * Binds AdConfigParcel items into rows inflated from cleanup_item_menu_home_plus and sets no icon.
 * Text comes from the scene ScenesManager holds for the item's type. If there is none, it comes
 * from a ToolItem's own fields, or else from a decoded fallback subtitle. After that, types 22 and
 * 2 get a fixed decoded title that replaces whichever title was set. Debounced clicks go to
 * itemClickListener with the item at the current layout position.
 */
package app.cleanup.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drawing.shape.model.AdConfigParcel
import app.network.connectivity.setOnDebouncedClick
import app.scenes.model.tools.data.ToolItem
import app.security.crypto.StringDecoder as StringDecryptor
import app.ui.binding2.BaseBindingAdapter
import cn.mandroidtwo.igctsfun.R
import app.ui.ids.databinding.MenuItemViews
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.security.crypto.StringDecoder as TextDecryptor

class MenuPlusAdapter : BaseBindingAdapter<AdConfigParcel>() {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val inflate = layoutInflater.inflate(
            R.layout.cleanup_item_menu_home_plus, parent, false
        )

        return MenuPlusViewHolder(inflate)
    }

    inner class MenuPlusViewHolder(itemView: View) :
        BindingViewHolder<AdConfigParcel>(itemView) {
        override fun bind(data: AdConfigParcel) {
            val sceneControllerByType = ScenesManager.instance.getSceneByType(data.type)
            // Without a scene, a ToolItem supplies both strings. Any other item sets only the
            // subtitle, so the recycled title stays unless the type check below replaces it.
            if (sceneControllerByType == null) {
                if (data is ToolItem) {
                    (binding as MenuItemViews).subtitleView
                        .setText((data as ToolItem).subtitle)
                    (binding as MenuItemViews).titleView
                        .setText((data as ToolItem).title)
                } else {
                    (binding as MenuItemViews).subtitleView
                        .setText(StringDecryptor.decrypt(byteArrayOf(), 156))
                }
            } else {
                (binding as MenuItemViews).subtitleView
                    .setText(sceneControllerByType.sceneInfo.subtitle)
                (binding as MenuItemViews).titleView.setText(
                    sceneControllerByType
                        .sceneInfo.title
                )
                sceneControllerByType.sceneInfo.extra
            }
            // This runs after the branches above, so for type 22 or 2 this title wins even when a
            // scene supplied one. Other types keep the earlier title.
            when (data.type) {
                22 -> {
                    (binding as MenuItemViews).titleView
                        .setText(TextDecryptor.decrypt(byteArrayOf(), 204))
                }

                2 -> {
                    (binding as MenuItemViews).titleView
                        .setText(TextDecryptor.decrypt(byteArrayOf(), 128))
                }
            }
        }

        init {
            setOnDebouncedClick(itemView) { v ->
                val listener = itemClickListener
                // A missing listener makes the click a no-op. The same layoutPosition is passed on
                // and used to index dataSource.items, so the item always matches the reported
                // position.
                if (listener != null) {
                    val position = layoutPosition
                    listener.onItemClick(v, position, dataSource.items[position] as AdConfigParcel)
                }
            }
        }
    }
}
