/*
 * Runs a security-check scene screen by pairing an activity-scoped ScenesViewModel, which drives
 * the animations, ad state and toolbar data, with a fragment-scoped SecurityCheckViewModel, which
 * holds progress, retry count and task data. observeViewModel binds progress and retry count to
 * text views. The phase callbacks onPrepare, onLoop and onRunning each start an animation on
 * animationView and pass the caller's end callback on to it. onResult only forwards to
 * loadingListener.
 */
package app.securitycheck.ui

import android.graphics.Color
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.media.download.ProgressCallback
import app.media.download.ResultCallback
import app.crash.FragmentDialogShower
import app.ui.binding2.BaseViewModel
import app.util.applySizeSpan as sizeSpan
import app.scenes.lib.R
import app.scenes.lib.databinding.ScenesFragmentSecurityCheckBinding
import app.scenes.observer.ScenesViewModel
import app.scenes.observer.SceneViewModelFactory as ScenesViewModelFactory
import com.app.sceneslib.ui.scenes.task.NetworkTestFragment
import app.util.applyColorSpan as colorSpan
import com.vellafen.sceneslib.ui.LottieFragment
import java.util.Locale

class SecurityCheckFragment : LottieFragment<ScenesFragmentSecurityCheckBinding, BaseViewModel>() {

    /**
     * Built on first access with ViewModelFactory and scoped to this fragment, so later reads
     * return the same instance.
     */
    val viewModelInstance: SecurityCheckViewModel by lazy { ViewModelProvider(this, ViewModelFactory()).get(SecurityCheckViewModel::class.java) }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_security_check
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; the span
        // enlarges only the formatted number, to size 36.
        viewModelInstance.progress.observe(viewLifecycleOwner, Observer {
            val percent = String.format(Locale.getDefault(), O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 44), it)
            (binding as ScenesFragmentSecurityCheckBinding).progressText.text = sizeSpan("$percent%", arrayOf(percent), 36)
        })
        // The count is concatenated between two strings returned by the helper calls.
        viewModelInstance.retryCount.observe(viewLifecycleOwner, Observer {
            (binding as ScenesFragmentSecurityCheckBinding).retryText.text = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 178) + it + O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 210)
        })
    }

    /**
     * Must be set before results arrive; while null, results are dropped.
     */
    var loadingListener: ResultCallback<Boolean>? = null

    override fun onResult(needShow: Boolean) {
        loadingListener?.accept(needShow)
    }

    /**
     * The task starts after the loop animation; the closing animation fires when progress is at
     * least max - 1, e.g. at 9 when max is 10, and again for each later report in that range.
     */
    override fun onLoop(end: ResultCallback<Boolean>) {
        (viewModel as ScenesViewModel).playLoopAnimation((binding as ScenesFragmentSecurityCheckBinding).animationView, end)
        // Plays the closing animation once progress has reached the last step
        (viewModel as ScenesViewModel).runTask(viewModelInstance.taskData, ProgressCallback { max, progress, ready ->
            if (progress >= max - 1) {
                (viewModel as ScenesViewModel).playAnimationOnce((binding as ScenesFragmentSecurityCheckBinding).animationView, end)
            }
        })
    }

    override fun initView() {
        super.initView()
    }

    override fun onViewReady() {
        // An empty highlight array is passed, and Color.parseColor throws IllegalArgumentException
        // if the string is not a colour it can parse.
        val tips = colorSpan(
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 17),
            arrayOf(),
            Color.parseColor(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 55))
        )
        (binding as ScenesFragmentSecurityCheckBinding).tipsLayout.tipsText.text = tips
        (viewModel as ScenesViewModel).adLoaded.observe(this, ToggleVisibilityObserver(this))
        (binding as ScenesFragmentSecurityCheckBinding).toolbarLayout.statusBar.setBackgroundResource(android.R.color.transparent)
        (binding as ScenesFragmentSecurityCheckBinding).toolbarLayout.toolbar.title = (viewModel as ScenesViewModel).sceneResources.title
        (binding as ScenesFragmentSecurityCheckBinding).toolbarLayout.toolbar.navigationIcon = null
    }

    override fun onRunning(end: ResultCallback<Boolean>) {
        // Falls back to 0 while the LiveData holds no value yet.
        val retryCount = viewModelInstance.retryCount.value ?: 0
        (viewModel as ScenesViewModel).sceneResources.label = (O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 201) + retryCount + o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 35))
        (viewModel as ScenesViewModel).playOptionalAnimation((binding as ScenesFragmentSecurityCheckBinding).animationView, end)
    }

    override fun onPrepare(end: ResultCallback<Boolean>) {
        viewModelInstance.taskData
        // The child fragment is placed into task_layout with an empty tag.
        FragmentDialogShower.showFragment(childFragmentManager, NetworkTestFragment(), R.id.task_layout, "")
        (viewModel as ScenesViewModel).playLoadAnimation((binding as ScenesFragmentSecurityCheckBinding).animationView, end)
    }

    override fun createViewModel(): BaseViewModel {
        // Scoped to the activity, so every fragment of that activity asking for ScenesViewModel
        // gets this same instance.
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun onResumeHook() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Runs once when the class is first initialised; the returned value is ignored.
         */
        init {
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 113)
        }
    }
}
