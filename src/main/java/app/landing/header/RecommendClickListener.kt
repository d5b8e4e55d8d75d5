package app.landing.header

import android.view.View
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/** Click on the storage-report header's recommendation: opens the recommended scene. */
class RecommendClickListener(val fragment: LandingReportFragment, val recommendType: Int?) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (recommendType != null) {
            ScenesManager.getInstance().launchScene(fragment.requireContext(), recommendType)
        }
    }
}
