/*
 * Binds AdConfigParcel menu items into RecyclerView rows inflated from cleanup_item_menu_home. It
 * first looks up a scene in ScenesManager by the item's type. If none is found, it uses the item's
 * own fields when it is a ToolItem. Otherwise it sets only a decoded fallback subtitle. A
 * debounced click on a row goes to the adapter's itemClickListener.
 */
package app.cleanup.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drawing.shape.model.AdConfigParcel
import app.network.connectivity.setOnDebouncedClick
import app.scenes.model.tools.data.ToolItem
import app.ui.binding2.BaseBindingAdapter
import cn.mandroidtwo.igctsfun.R
import app.ui.ids.views.HomeMenuItemViews
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.security.crypto.StringDecoder as TextDecryptor

class HomeMenuAdapter : BaseBindingAdapter<AdConfigParcel>() {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val inflate = layoutInflater.inflate(
            R.layout.cleanup_item_menu_home, parent, false
        )

        return HomeViewHolder(inflate)
    }

    inner class HomeViewHolder(itemView: View) :
        BindingViewHolder<AdConfigParcel>(itemView) {
        override fun bind(data: AdConfigParcel) {
            val sceneControllerByType = ScenesManager.instance.getSceneByType(data.type)
            // A registered scene takes priority, so the ToolItem fields are read only when
            // getSceneByType returns null for data.type.
            if (sceneControllerByType == null) {
                // For non-ToolItem data without a scene, only the subtitle is set, so the icon and
                // title keep whatever this recycled view last showed.
                if (data is ToolItem) {
                    (binding as HomeMenuItemViews).icon.setImageResource(data.retryCount)
                    (binding as HomeMenuItemViews).subtitleView
                        .setText((data as ToolItem).subtitle)
                    (binding as HomeMenuItemViews).titleView
                        .setText((data as ToolItem).title)
                } else {
                    (binding as HomeMenuItemViews).subtitleView
                        .setText(TextDecryptor.decrypt(byteArrayOf(), 50))
                }
            } else {
                (binding as HomeMenuItemViews).icon.setImageResource(data.retryCount)
                (binding as HomeMenuItemViews).subtitleView
                    .setText(sceneControllerByType.sceneInfo.subtitle)
                (binding as HomeMenuItemViews).titleView.setText(
                    sceneControllerByType
                        .sceneInfo.title
                )
                sceneControllerByType.sceneInfo.extra
            }
        }

        init {
            setOnDebouncedClick(itemView) { v ->
                val listener = itemClickListener
                // Nothing happens when no listener is set. layoutPosition is read at click time,
                // so it matches the row's current place.
                if (listener != null) {
                    val position = layoutPosition
                    listener.onItemClick(v, position, dataSource.items[position] as AdConfigParcel)
                }
            }
        }
    }
}
