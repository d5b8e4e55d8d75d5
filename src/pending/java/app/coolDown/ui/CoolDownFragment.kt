package app.coolDown.ui

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.common.ui.text.span.ThemeResolver
import app.ui.binding2.BaseViewModel
import app.media.download.ProgressCallback
import app.media.download.ResultCallback
import app.scenes.lib.R
import app.scenes.lib.databinding.ScenesFragmentCoolDownBinding
import app.scenes.lib.ui.scene.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import app.scenes.networktest.ui.NetworkTestFragment
import app.crash.FragmentDialogShower
import app.security.crypto.Base64Decryptor
import com.vellafen.sceneslib.ui.LottieFragment
import app.security.crypto.StringDecoder as KeyedByteDecoder

class CoolDownFragment : LottieFragment() {

  companion object {

    // Runs the string decoder once when the class is loaded; the result is not used
    init {
      KeyedByteDecoder.decode(byteArrayOf(), 238)
    }

    val CoolDownFragment.binding: ScenesFragmentCoolDownBinding
      get() = getBinding() as ScenesFragmentCoolDownBinding
  }

  private val viewModelLazy = lazy {
    ViewModelProvider(requireActivity(), CoolDownViewModelFactory())[CoolDownViewModel::class.java]
  }
  private var loadingCallback: ResultCallback<Boolean>? = null

  val viewModel: CoolDownViewModel
    get() {
      return viewModelLazy.value
    }

  override fun hideLoading(detailExternalStartParams: ResultCallback<*>) {
    binding.countdownView.visibility = View.GONE
    (getModel() as ScenesViewModel).playOptionalAnimation(binding.animationView, detailExternalStartParams)
  }

  override fun onViewReady() {
    binding.contentLayout.titleView.run {
      this.text = ThemeResolver.PopupMessenger.buildSpannable(
        Base64Decryptor.decrypt(byteArrayOf(), 139),
        emptyArray(),
        Color.parseColor(KeyedByteDecoder.decode(byteArrayOf(), 223)),
      )
    }
    (getModel() as ScenesViewModel).adLoaded.observe(this, ViewsVisibilityObserver(this))
    binding.toolbarLayout.statusBar.setBackgroundResource(android.R.color.transparent)
    binding.toolbarLayout.toolbar.run {
      val title: String = (getModel() as ScenesViewModel).sceneResources.title
      this.title = title
      navigationIcon = null
    }
  }

  override fun showLoading(detailExternalStartParams: ResultCallback<*>) {
    binding.countdownView.visibility = View.VISIBLE
    val task = viewModel.taskData
    FragmentDialogShower.instance.showFragment(childFragmentManager, NetworkTestFragment(), R.id.task_layout, "")
    (getModel() as ScenesViewModel).playAnimation(binding.animationView, detailExternalStartParams)
  }

  override fun createViewModel(): BaseViewModel {
    return ViewModelProvider(requireActivity(), SceneViewModelFactory())[ScenesViewModel::class.java]
  }

  override fun getLayoutId(): Int {
    return R.layout.scenes_fragment_cool_down
  }

  override fun observeCountdown() {
    super.observeCountdown()
    viewModel.progress.observe(viewLifecycleOwner) {
      binding.countdownView.text = "$it"
    }
  }

  override fun setLoading(isLoading: Boolean) {
    loadingCallback?.accept(isLoading)
  }

  override fun initView() {
    super.initView()
  }

  override fun bindAnimation(detailExternalStartParams: ResultCallback<*>) {
    (getModel() as ScenesViewModel).playLoopAnimation(binding.animationView, detailExternalStartParams)
    (getModel() as ScenesViewModel).runTask(viewModel.taskData, object : ProgressCallback<Int, Int, Boolean> {
      override fun onProgress(countdownTime: Int, progress: Int, completed: Boolean) {
        if (progress >= countdownTime - 1) {
          (getModel() as ScenesViewModel).playAnimationOnce(binding.animationView, detailExternalStartParams)
        }
      }
    })
  }

  override fun onReleaseResources() {

  }

  override fun onDestroyView() {
    super.onDestroyView()

  }
}
