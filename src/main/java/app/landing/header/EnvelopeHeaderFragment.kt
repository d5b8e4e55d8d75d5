/*
 * Header fragment that lists an envelope-test scene's ranked items vertically. initView copies
 * modelList when the shared ViewModel's scene is an EnvelopeTestLanding. initData then sorts a
 * copy of those items and gives it to a MultiTypeAdapter whose RankedItem delegate has delay
 * enabled. If items is still null or empty, the adapter gets no items.
 */
package app.landing.header

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.scenes.R
import app.scenes.adapter.DelayHostAdapter
import app.cooling.dialog.EnvelopeTestLanding
import app.scenes.databinding.ScenesFragmentLandingHeaderEnvelopeBinding
import app.drawing.shape.model.RankedItem
import app.scenes.observer.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import app.ui.binding2.BaseBindingFragment
import com.drakeet.multitype.MultiTypeAdapter
import app.util.CoroutineUtils

class EnvelopeHeaderFragment : BaseBindingFragment<ScenesFragmentLandingHeaderEnvelopeBinding, ScenesViewModel>() {

    /**
     * Stays null unless initView finds an EnvelopeTestLanding scene.
     */
    var items: List<RankedItem>? = null

    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_header_envelope
    override fun initView() {
        val sc = viewModel.scene
        if (sc is EnvelopeTestLanding) {
            items = sc.modelList
        }
    }

    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val adg = CoroutineUtils.lazyValue<MultiTypeAdapter> {
            val delegate = DelayHostAdapter()
            delegate.delayEnabled = true
            val adapter = MultiTypeAdapter()
            adapter.register(RankedItem::class, delegate)
            adapter
        }
        binding.recyclerView.adapter = adg.value
        if (!items.isNullOrEmpty()) {
            // Sorting a fresh mutable copy, by RankedItem's natural order, leaves the scene's
            // modelList unchanged.
            val lst = items!!.toMutableList()
            lst.sort()
            adg.value.items = lst
        }
        adg.value.notifyDataSetChanged()

    }

    // Shared with the host activity
    override fun createViewModel(): ScenesViewModel =
        ViewModelProvider(requireActivity(), SceneViewModelFactory()).get(ScenesViewModel::class.java)

    override fun observeViewModel() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
