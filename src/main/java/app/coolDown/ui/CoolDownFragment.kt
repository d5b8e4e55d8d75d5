/*
 * Runs a countdown scene and drives its animations through the overridden hooks. onPrepare shows
 * the countdown, embeds a NetworkTestFragment and plays the load animation. onRunning hides the
 * countdown. onLoop loops the animation and runs the task. Two activity-scoped view models work
 * together: the ScenesViewModel from createViewModel plays animations and reports ads, while the
 * CoolDownViewModel holds the task data and the progress that fills the countdown text.
 */
package app.coolDown.ui

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.common.widget.text.style.ThemeResolver
import app.ui.binding2.BaseViewModel
import app.media.download.ProgressCallback
import app.media.download.ResultCallback
import app.scenes.lib.R
import app.scenes.lib.databinding.ScenesFragmentCoolDownBinding
import app.scenes.observer.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import com.app.sceneslib.ui.scenes.task.NetworkTestFragment
import app.crash.FragmentDialogShower
import app.security.crypto.Base64Decryptor
import com.vellafen.sceneslib.ui.LottieFragment
import app.security.crypto.StringDecoder as KeyedByteDecoder

class CoolDownFragment : LottieFragment<ScenesFragmentCoolDownBinding, BaseViewModel>() {

  companion object {

    // Runs the string decoder once when the class is loaded; the result is not used
    init {
      KeyedByteDecoder.decode(byteArrayOf(), 238)
    }

    /**
     * Casts the base binding to the concrete type, so it throws ClassCastException if getBinding
     * returns any other binding.
     */
    val CoolDownFragment.binding: ScenesFragmentCoolDownBinding
      get() = getBinding() as ScenesFragmentCoolDownBinding
  }

  /**
   * Being lazy, this first touches the activity only on first access; requireActivity throws
   * before the fragment is attached.
   */
  private val viewModelLazy = lazy {
    ViewModelProvider(requireActivity(), CoolDownViewModelFactory())[CoolDownViewModel::class.java]
  }
  /**
   * Set from outside; onResult forwards to it, and while it is null results are dropped.
   */
  var loadingCallback: ResultCallback<Boolean>? = null

  val coolDownModel: CoolDownViewModel
    get() {
      return viewModelLazy.value
    }

  /**
   * The callback is passed straight to the view model, which decides when to report back.
   */
  override fun onRunning(detailExternalStartParams: ResultCallback<Boolean>) {
    binding.countdownView.visibility = View.GONE
    (viewModel as ScenesViewModel).playOptionalAnimation(binding.animationView, detailExternalStartParams)
  }

  override fun onViewReady() {
    binding.contentLayout.titleView.run {
      this.text = ThemeResolver.PopupMessenger.highlight(
        Base64Decryptor.decrypt(byteArrayOf(), 139),
        emptyArray(),
        Color.parseColor(KeyedByteDecoder.decode(byteArrayOf(), 223)),
      )
    }
    (viewModel as ScenesViewModel).adLoaded.observe(this, ViewsVisibilityObserver(this))
    // A transparent background lets the content behind the status bar area show through.
    binding.toolbarLayout.statusBar.setBackgroundResource(android.R.color.transparent)
    binding.toolbarLayout.toolbar.run {
      val title: String = (viewModel as ScenesViewModel).sceneResources.title
      this.title = title
      // Clearing the icon removes the navigation button from the toolbar.
      navigationIcon = null
    }
  }

  override fun onPrepare(detailExternalStartParams: ResultCallback<Boolean>) {
    binding.countdownView.visibility = View.VISIBLE
    val task = coolDownModel.taskData
    // The child fragment manager ties the embedded fragment to this fragment's lifecycle.
    FragmentDialogShower.showFragment(childFragmentManager, NetworkTestFragment(), R.id.task_layout, "")
    (viewModel as ScenesViewModel).playLoadAnimation(binding.animationView, detailExternalStartParams)
  }

  override fun createViewModel(): BaseViewModel {
    // Every cast of viewModel to ScenesViewModel in this class depends on this returning that
    // type.
    return ViewModelProvider(requireActivity(), SceneViewModelFactory())[ScenesViewModel::class.java]
  }

  override fun getLayoutId(): Int {
    return R.layout.scenes_fragment_cool_down
  }

  override fun observeViewModel() {
    super.observeViewModel()
    // Using viewLifecycleOwner removes the observer when the view is destroyed, so binding is not
    // touched afterwards.
    coolDownModel.progress.observe(viewLifecycleOwner) {
      binding.countdownView.text = "$it"
    }
  }

  override fun onResult(isLoading: Boolean) {
    loadingCallback?.accept(isLoading)
  }

  override fun initView() {
    super.initView()
  }

  override fun onLoop(detailExternalStartParams: ResultCallback<Boolean>) {
    (viewModel as ScenesViewModel).playLoopAnimation(binding.animationView, detailExternalStartParams)
    (viewModel as ScenesViewModel).runTask(coolDownModel.taskData, object : ProgressCallback<Int, Int, Boolean> {
      // Plays the final animation once progress reaches the last step, e.g. countdownTime 10 fires
      // at progress 9 or higher, on each such report.
      override fun onProgress(countdownTime: Int, progress: Int, completed: Boolean) {
        if (progress >= countdownTime - 1) {
          (viewModel as ScenesViewModel).playAnimationOnce(binding.animationView, detailExternalStartParams)
        }
      }
    })
  }

  override fun release() {

  }

  override fun onDestroyView() {
    super.onDestroyView()

  }
}
