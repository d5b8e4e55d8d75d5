package app.base.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.loading.LoadingDialog
import androidx.fragment.app.Fragment

abstract class LoadingFragment : Fragment(){

   private var pendingLoad = false
   private val loadingDialog = lazy {
      LoadingDialog((requireContext()))
   }

   override fun onDestroyView() {
      super.onDestroyView()
      if (loadingDialog.value.isShowing) {
         loadingDialog.value.dismiss()
      }
   }

   abstract fun loadData()
   abstract fun initObservers()
   abstract fun initListeners()

   override fun onResume() {
      super.onResume()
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
