/*
 * Shows the name of one scene chosen by the shared ScenesViewModel and launches that scene through
 * ScenesManager when the label is tapped.
 */
package app.scenes.landing.fragment

import androidx.lifecycle.ViewModelProvider
import app.drawing.shape.storage.EventReporter
import app.scenes.LayoutIds
import app.scenes.databinding.ContentBinding
import app.scenes.observer.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import app.ui.binding2.BaseBindingFragment
import app.ui.binding2.BaseViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class ReportFragment : BaseBindingFragment<ContentBinding, ScenesViewModel>() {


    override fun getLayoutId(): Int {
        return LayoutIds.scenes_fragment_landing_content_report
    }

    override fun initView() {

    }

    override fun initData() {
        val pickRandomIds = viewModel.getScene().pickRandomIds()
        // Only the first picked id is used; if pickRandomIds returns null, the label gets no text
        // and a tap does nothing.
        val randomId = pickRandomIds?.get(0)
        var sceneName: String? =
            randomId?.let { viewModel.getScene().getSceneName(it) }
        binding.sceneLabel.text = sceneName
        binding.sceneLabel.setOnClickListener {
            // For id 19 the flush is called before launchScene, so it runs before the scene
            // starts.
            if(randomId == 19) {
                EventReporter.shared.flush()
            }
            if (randomId != null) {
                ScenesManager.getInstance().launchScene(requireContext(), randomId)
            }
        }
    }

    override fun onFirstVisible() {

    }

    override fun createViewModel(): ScenesViewModel {
        // Same activity scope and class as NewsFragment, so both fragments read one view model
        // instance.
        return ViewModelProvider(requireActivity(), SceneViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
