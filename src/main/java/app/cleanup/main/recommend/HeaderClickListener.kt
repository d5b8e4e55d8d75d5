package app.cleanup.main.recommend

import android.view.View
import app.core.base.ui.BaseListAdapter
import app.scenes.landing.SceneLandingController
import com.vellafen.module.viewContainer.RecommendViewContainer

/** A click on a recommended scene, or on its button, opens that scene. */
class HeaderClickListener(private val container: RecommendViewContainer) :
    BaseListAdapter.OnItemClickListener<SceneLandingController> {

    override fun onItemClick(v: View, position: Int, item: SceneLandingController) {
        item.openScene(container.context)
    }
}
