/*
 * Drives an animated junk-cleaning scene through three phases. onPrepare hides the size views,
 * builds the JunkViewModel state, shows NetworkTestFragment in the task layout and plays the load
 * animation. onLoop reveals those views, plays a looping animation and switches to a one-shot
 * animation once the task reaches its last step. onRunning hides the views again, stores a label
 * with the formatted total size on the shared scene resources and plays the optional animation.
 * The ScenesViewModel is activity-scoped and shared across the activity, while the JunkViewModel
 * is created lazily and scoped to this fragment.
 */
package app.junk.viewmodel

import app.util.CoroutineUtils
import app.scenes.module.LayoutIds
import app.scenes.module.ViewIds
import app.scenes.module.databinding.ScenesJunkBinding
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as DecodeHelper
import app.util.SizeFormatter
import app.common.widget.text.style.ThemeResolver.PopupMessenger as SpanHelper
import app.base.kit.ui.page.store.MemoryStore as AppStateInitCoroutine
import com.app.sceneslib.ui.scenes.task.NetworkTestFragment
import app.scenes.observer.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import app.crash.FragmentDialogShower
import app.media.download.ResultCallback
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.LottieFragment
import android.graphics.Color
import android.view.View

class ScenesJunkFragment : LottieFragment<ScenesJunkBinding,ScenesViewModel>() {
    /**
     * Scoped to this fragment, so the same instance is returned for as long as the fragment's
     * ViewModelStore lives.
     */
    val junkViewModelLazy: Lazy<JunkViewModel> = CoroutineUtils.lazy {
        ViewModelProvider(this, JunkViewModelFactory()).get(JunkViewModel::class.java)
    }

    fun getJunkViewModel(): JunkViewModel = junkViewModelLazy.value

    override fun getLayoutId(): Int = LayoutIds.scenes_fragment_junk

    override fun observeViewModel() {
        super.observeViewModel()

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and never reach
        // a stale binding.
        getJunkViewModel().totalSizeLive.observe(viewLifecycleOwner, Observer { size ->
            binding.sizeText.text = SizeFormatter.formatSize(size)
            binding.unitText.text = SizeFormatter.formatUnit(size)
        })
    }

    override fun onLoop(callback: ResultCallback<Boolean>) {
        binding.sizeText.visibility = View.VISIBLE
        binding.unitText.visibility = View.VISIBLE
        binding.junkList.visibility = View.VISIBLE

        viewModel.playLoopAnimation(binding.animationView, callback)

        val ruleSet = getJunkViewModel().buildState()

        // The check uses >=, so any step index at or past the last one triggers it; with total 5,
        // current 4 starts the one-shot animation.
        viewModel.runTask(ruleSet) { total, current, _ ->
            // the last step has been reached
            if (current >= total - 1) {
                viewModel.playAnimationOnce(binding.animationView, callback)
            }
        }
    }

    override fun initData() {
        val content = AppStateInitCoroutine.instance.get(StringDecoder.decode(byteArrayOf(), 238))
        // The safe cast gives null when the stored value is absent or not a List, and the element
        // type is not checked, so setItems can receive null.
        val items = content as? List<app.media.download.MediaItem>
        // Items are set before the base initData runs.
        getJunkViewModel().setItems(items)
        super.initData()
    }

    override fun initView() {
        val createSpannable = SpanHelper.highlight(
            StringDecoder.decode(byteArrayOf(), 88),
            emptyArray(),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 33))
        )

        binding.titleLayout.titleText.text = createSpannable

        // Observed with the fragment, not its view, as lifecycle owner.
        viewModel.adLoaded.observe(this, JunkVisibilityObserver(this))

        binding.toolbarLayout.statusBar.setBackgroundResource(android.R.color.transparent)
        with(binding.toolbarLayout.toolbar) {
            title = viewModel.sceneResources.path
            navigationIcon = null
        }
    }

    override fun onRunning(callback: ResultCallback<Boolean>) {
        binding.sizeText.visibility = View.GONE
        binding.unitText.visibility = View.GONE
        binding.junkList.visibility = View.GONE

        // Number and unit are joined with no separator, using totalSize as it stands at this
        // moment.
        val size = SizeFormatter.formatSize(getJunkViewModel().totalSize) +
                SizeFormatter.formatUnit(getJunkViewModel().totalSize)

        // Only the V2 branch puts the formatted size into the label; the other branch produces
        // text without it.
        viewModel.sceneResources.label = if (ScenesManager.getInstance().isScenesV2) {
            val builder = StringBuilder()
            DecodeHelper.appendDecoded(byteArrayOf(), 143, builder, size)
            DecodeHelper.appendDecodedAndBuild(byteArrayOf(), 8, builder)
        } else {
            ooO0o0oO.oo000oo0(byteArrayOf(), 217)
        }

        viewModel.playOptionalAnimation(binding.animationView, callback)
    }

    override fun onPrepare(callback: ResultCallback<Boolean>) {
        binding.sizeText.visibility = View.GONE
        binding.unitText.visibility = View.GONE
        binding.junkList.visibility = View.GONE

        // The built state is discarded here; onLoop builds it again and passes that to runTask.
        getJunkViewModel().buildState()
        val fragment = NetworkTestFragment()

        FragmentDialogShower.showFragment(
            childFragmentManager,
            fragment,
            ViewIds.task_layout,
            ""
        )

        viewModel.playLoadAnimation(binding.animationView, callback)
    }

    override fun createViewModel(): ScenesViewModel {
        // The activity scope lets every fragment of the same activity share one ScenesViewModel.
        return ViewModelProvider(requireActivity(), SceneViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun release() {
    }

    override fun onResult(isVisible: Boolean) {
        // When no callback has been assigned, the result is dropped.
        visibilityCallback?.accept(isVisible)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 152)
        }
    }

    var visibilityCallback: ResultCallback<Boolean>? = null
}
