/*
 * Shows landing-guide entries, one SceneLandingController per row, as an icon, a button label, a
 * description and a hint. onCreateViewHolder inflates the row and wraps it in LandingGuideHolder.
 * The holder's init wires the clicks, and its bind fills the views from the controller's
 * sceneInfo. The whole row and its button both report to the same itemClickListener.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.view.click.setOnDebouncedClick
import app.scenes.LayoutIds
import app.core.scenes.databinding.ItemBinding
import app.scenes.landing.SceneLandingController
import app.ui.binding2.BaseBindingAdapter

class LandingGuideAdapter : BaseBindingAdapter<SceneLandingController>() {
    inner class LandingGuideHolder constructor(view: View) :
        BindingViewHolder<SceneLandingController>(
            view
        ) {
        init {
            // A click on the row and a click on its button both pass layoutPosition and the item
            // at that index in dataSource().items, so the listener gets the same arguments either
            // way. Nothing is called when no listener is set.
            itemView.setOnDebouncedClick { v: View ->
                if (itemClickListener != null) itemClickListener!!.onItemClick(
                    v,
                    layoutPosition,
                    dataSource().items[layoutPosition] as SceneLandingController
                )
            }
            (binding as ItemBinding).button.setOnDebouncedClick { v: View ->
                if (itemClickListener != null) itemClickListener!!.onItemClick(
                    v,
                    layoutPosition,
                    dataSource().items[layoutPosition] as SceneLandingController
                )
            }
        }

        override fun bind(item: SceneLandingController) {
            (binding as ItemBinding).icon.setImageResource(item.getGuideIconRes())
            (binding as ItemBinding).button.text = item.sceneInfo.label
            (binding as ItemBinding).descriptionView.text = item.sceneInfo.description
            (binding as ItemBinding).hintView.text = item.sceneInfo.extra
        }
    }

    public override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.scenes_item_landing_guide, parent, false)
        return LandingGuideHolder(view)
    }
}
