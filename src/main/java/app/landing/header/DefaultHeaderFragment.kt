/*
 * Header fragment that fills two text views with the priority and tag from the scene resources of
 * a ScenesViewModel scoped to the host activity; it registers no observers and does no view setup.
 */
package app.landing.header

import androidx.lifecycle.ViewModelProvider
import app.scenes.R
import app.scenes.databinding.ScenesFragmentLandingHeaderDefaultBinding
import app.scenes.observer.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import app.ui.binding2.BaseBindingFragment

class DefaultHeaderFragment : BaseBindingFragment<ScenesFragmentLandingHeaderDefaultBinding, ScenesViewModel>() {
    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_header_default
    override fun initData() {
        // Both values come from the ViewModel shared with the activity, so they match whatever
        // scene it holds.
        binding.priorityText.text = viewModel.sceneResources.priority
        binding.tagText.text = viewModel.sceneResources.tag
    }

    // Shared with the host activity
    override fun createViewModel(): ScenesViewModel =
        ViewModelProvider(requireActivity(), SceneViewModelFactory()).get(ScenesViewModel::class.java)

    fun initObserver() {}

    override fun initView() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
