/*
 * Drives an animated scene screen through its stages, each an override that sets up views and
 * passes the Lottie view and a callback to a view-model animation method. onPrepare plays the load
 * animation. onRunning shows either a nested task fragment or a status label. onLoop plays a loop
 * animation while a task reports progress, then plays once near the end. The view model is scoped
 * to the activity, so its state is shared across that scope, and results reach callers only
 * through visibilityListener.
 */
package scenes.anim.ui

import app.common.widget.text.style.ThemeResolver
import app.media.download.ResultCallback as Callback
import app.media.download.ProgressCallback
import app.scenes.lib.LayoutIds
import app.scenes.lib.R
import app.scenes.lib.databinding.ScenesFragmentScenesAnimBinding
import app.scenes.observer.ScenesViewModel
import app.scenes.observer.SceneViewModelFactory as ScenesViewModelFactory
import com.app.sceneslib.ui.scenes.task.NetworkTestFragment as TaskFragment
import app.crash.FragmentDialogShower as WidgetSupport
import app.security.crypto.StringDecoder as StringHelper
import app.security.crypto.StringDecoder

import android.graphics.Color
import android.text.SpannableString
import android.view.View

import com.vellafen.sceneslib.ui.LottieFragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class SceneAnimFragment : LottieFragment<ScenesFragmentScenesAnimBinding, ScenesViewModel>() {

    // Receives the value passed to onResult
    var visibilityListener: Callback<Boolean>? = null

    override fun getLayoutId(): Int
        = LayoutIds.scenes_fragment_scenes_anim

    override fun createViewModel(): ScenesViewModel {
        // Scoping the provider to requireActivity() returns the same ScenesViewModel for every
        // fragment of the activity; requireActivity throws IllegalStateException if the fragment
        // is not attached.
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(
            ScenesViewModel::class.java
        )
    }

    // Forwards the result to the listener.
    override fun onResult(result: Boolean) {
        // With no listener set, the result is dropped.
        visibilityListener?.accept(result)
    }

    // Plays the loop animation and runs the task; once the progress reaches the last step,
    // the animation is played once.
    override fun onLoop(callback: Callback<Boolean>) {
        viewModel.playLoopAnimation(binding.lottieView, callback)
        viewModel.runTask(viewModel.getScene().createPermissionHelper(),
            object : ProgressCallback<Int, Int, Boolean> {
                override fun onProgress(before: Int, progress: Int, still: Boolean) {
                    // Triggers at the step before before: with before = 5, progress 3 does nothing
                    // and progress 4 plays once, and every later call with progress of at least 4
                    // calls playAnimationOnce again.
                    if (progress >= before - 1) {
                        viewModel.playAnimationOnce(binding.lottieView, callback)
                    }
                }
            })
    }

    override fun initData() {
        super.initData()
    }

    // Sets up the explain text, the tip observer and the toolbar.
    override fun initView() {
        val explain: SpannableString = ThemeResolver.PopupMessenger.highlight(
            ooO0o0oO.oo000oo0(byteArrayOf(), 247), arrayOf(),
            Color.parseColor(ooO0o0oO.oo000oo0(byteArrayOf(), 89))
        )
        binding.infoLayout.infoText.text = explain

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and never
        // writes to a released binding.
        viewModel.adLoaded.observe(
            viewLifecycleOwner,
            VisibilityObserver(this)
        )

        val toolbar = binding.toolbarLayout.toolbarContainer

        toolbar.setBackgroundResource(android.R.color.transparent)
        val toolbar1 = binding.toolbarLayout.toolbar
        toolbar1.title = viewModel.sceneResources.title
        // Clearing the icon removes the toolbar's navigation button.
        toolbar1.navigationIcon = null
    }

    // Shows the tip text when the value is true; otherwise hides the info layout while the tip is shown.
    private class VisibilityObserver<T>(private val fragment: SceneAnimFragment) : Observer<T> {

        override fun onChanged(value: T) {
            // The cast throws if the emitted value is null or not a Boolean.
            val visible = value as Boolean
            if (StringHelper.isTrue(byteArrayOf(), 132, visible)) {
                fragment.binding.infoLayout.tipText.visibility = View.VISIBLE
            } else {
                val label = fragment.binding.infoLayout.tipText
                if (label.visibility == View.VISIBLE) {
                    // INVISIBLE keeps the layout's space; this branch acts only when tipText is
                    // already visible, so a false value before any true one changes nothing.
                    fragment.binding.infoLayout.root.visibility = View.INVISIBLE
                }
            }
        }
    }



    // Sets the status text and plays the prepare animation.
    override fun onPrepare(callback: Callback<Boolean>) {
        // The text is the builder's prefix, then the scene title, then a decoded suffix, set
        // before the load animation starts.
        binding.statusText.text =
            StringHelper.prefixBuilder(byteArrayOf(), 84, binding.statusText)
                .append(viewModel.sceneResources.title)
                .append(StringDecoder.decode(byteArrayOf(), 12)).toString()

        viewModel.playLoadAnimation(binding.lottieView, callback)
    }

    // Shows the task fragment when resources are present, otherwise the status text,
    // then plays the running animation.
    override fun onRunning(callback: Callback<Boolean>) {
        // Called here only for its null check; onLoop calls it again to get the value it passes to
        // runTask.
        if (viewModel.getScene().createPermissionHelper() != null) {
            binding.statusText.visibility = View.GONE
            binding.taskContainer.visibility = View.VISIBLE
            // Using childFragmentManager ties the task fragment's lifecycle to this fragment,
            // placing it in R.id.task_layout.
            WidgetSupport.showFragment(
                childFragmentManager,
                TaskFragment(), R.id.task_layout, ""
            )
        } else {
            binding.statusText.visibility = View.VISIBLE
            binding.taskContainer.visibility = View.GONE
            binding.statusText.text =
                StringHelper.labelBuilder(byteArrayOf(), 74, binding.statusText)
                    .append(viewModel.sceneResources.title)
                    .append('中').toString()
        }
        // Runs in both branches, after the views are switched.
        viewModel.playOptionalAnimation(binding.lottieView, callback)
    }

    override fun release() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Runs once, when the class is first initialized, before any instance exists.
         */
        init {
            // Return value is ignored
            StringDecoder.decode(byteArrayOf(), 78)
        }
    }
}
