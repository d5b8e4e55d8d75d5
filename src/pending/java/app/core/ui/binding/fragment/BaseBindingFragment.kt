/*
 * BaseBindingFragment inflates a data binding from getLayoutId in onCreateView and defers subclass
 * work to onLazyLoad until the view exists, the fragment is resumed and it is not hidden.
 * Lifecycle callbacks update the three flags and retry lazyLoad, so loading fires from whichever
 * of view creation, resume or unhiding completes the conditions.
 */
package app.core.ui.binding.fragment

import app.base.ui.common.view.dialog.BaseDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import support.binding.AppConfig

abstract class BaseBindingFragment<T : ViewDataBinding> : BaseDialog<T>() {
  var needsLoad = true
  var viewCreated = false
  var resumed = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Resetting needsLoad lets a recreated view load again.
    needsLoad = true
    binding = AppConfig.inflate(inflater, getLayoutId(), container, false)
    viewCreated = true
    lazyLoad()
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewCreated = false
    releaseBinding()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (!hidden) {
      lazyLoad()
    }
  }

  override fun onPause() {
    super.onPause()
    resumed = false
  }

  override fun onResume() {
    super.onResume()
    resumed = true
    lazyLoad()
  }

  /**
   * Returns the binding assigned in onCreateView, so it must not be called before that.
   */
  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T {
    return binding
  }

  // Calls onLazyLoad once per created view, as soon as the view exists and the fragment is resumed and visible
  fun lazyLoad() {
    if (needsLoad && viewCreated && resumed && !isHidden) {
      needsLoad = false
      onLazyLoad()
    }
  }

  override fun releaseBinding() {
  }

  abstract fun getLayoutId(): Int
  abstract fun onLazyLoad()
}
