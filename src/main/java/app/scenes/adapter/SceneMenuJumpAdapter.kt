/*
 * Shows a RecyclerView list of ParcelStub entries, each linked to a scene that ScenesManager finds
 * by the item's type. Each holder sets its click handler once, when it is created. Every bind
 * fills the row from the scene's info and resets the top margin, because holders are reused.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.view.click.setOnDebouncedClick
import app.scenes.LayoutIds
import app.base.scenes.databinding.MenuJumpItemBinding
import app.drawing.shape.model.ParcelStub
import app.ui.binding2.BaseBindingAdapter
import app.di.component.AppComponentHolder
import app.security.crypto.StringDecoder
import com.support.reflect.invoke.ResourcesInvoker as DimensionUtils
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class SceneMenuJumpAdapter : BaseBindingAdapter<ParcelStub>() {
    inner class SceneMenuJumpHolder(itemView: View) : BindingViewHolder<ParcelStub>(itemView) {
        init {
            itemView.setOnDebouncedClick { clickedView ->
                itemClickListener?.let {
                    val layoutPosition = layoutPosition
                    it.onItemClick(clickedView, layoutPosition, dataSource().items[layoutPosition] as ParcelStub)
                }
            }
        }

        /**
         * For the margin, density 2.0 gives 2.0 × 8 + 0.5 = 16.5, which toInt truncates to 16 px;
         * adding 0.5 first rounds to the nearest pixel.
         */
        override fun bind(item: ParcelStub) {
            val itemBinding = binding as MenuJumpItemBinding
            itemBinding.bindItem(item)
            val findScene = ScenesManager.getInstance().findScene(item.type)
            // When no scene matches item.type, only the title is set, and bind returns before the
            // icon, description or margin is touched.
            if (findScene == null) {
                itemBinding.titleView.setText(StringDecoder.decode(byteArrayOf(), 77))
                return
            }
            itemBinding.iconView.setImageResource(item.retryCount)
            itemBinding.titleView.text = findScene.sceneInfo.title
            itemBinding.descriptionView.text = findScene.sceneInfo.description
            // Only the first menu entry of the list gets an 8dp top margin.
            (itemBinding.container.layoutParams as RecyclerView.LayoutParams).topMargin = if (dataSource.items.firstOrNull { it is ParcelStub } == item) DimensionUtils.getDisplayMetrics(byteArrayOf(), 172, AppComponentHolder.baseAppComponent.context.resources).density.times(8.0f).plus(0.5f).toInt().toInt() else 0
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return SceneMenuJumpHolder(inflater.inflate(LayoutIds.scenes_item_menu_jump, parent, false))
    }
}
