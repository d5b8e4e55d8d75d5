/*
 * Fragment base that inflates a data-binding layout and creates the view model in onCreateView. It
 * defers the subclass's loading and wiring until the fragment resumes. A flag set in onViewCreated
 * and consumed in onResume makes that setup run once per created view.
 */
package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.vellafen.baselib.view.loading.LoadingDialog
import androidx.fragment.app.Fragment

abstract class LoadingFragment<VM : ViewModel, B : ViewDataBinding> : Fragment(){

   private var pendingLoad = false
   /**
    * Created on first access, which needs an attached context.
    */
   private val loadingDialog = lazy {
      LoadingDialog((requireContext()))
   }

   lateinit var binding: B
   lateinit var viewModel: VM

   abstract fun getLayoutId(): Int
   abstract fun createViewModel(): VM

   // the subclass's layout with its binding, and its view model
   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
      viewModel = createViewModel()
      return binding.root
   }

   override fun onDestroyView() {
      super.onDestroyView()
      // Accessing value here creates the dialog if nothing has used it yet.
      if (loadingDialog.value.isShowing) {
         loadingDialog.value.dismiss()
      }
   }

   abstract fun loadData()
   abstract fun initObservers()
   abstract fun initListeners()

   override fun onResume() {
      super.onResume()
      // The flag is cleared first, so later resumes of the same view skip setup. The order is
      // data, then observers, then listeners.
      if (pendingLoad) {
         pendingLoad = false
         loadData()
         initObservers()
         initListeners()
      }
   }

   // 在onViewCreated中标记需要加载
   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      pendingLoad = true
   }

}
