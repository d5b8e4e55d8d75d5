/*
 * Base fragment that inflates its data-binding layout in onCreateView, ties it to the view
 * lifecycle and releases it in onDestroyView, while the view model is built lazily from
 * createViewModel on first access.
 */
package app.ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ui.ApiViewModel
import app.base.ui.LoadingFragment

abstract class BindingFragment<T : ViewDataBinding, VM : ApiViewModel> : LoadingFragment() {
    
    lateinit var binding: T
    val viewModel: VM by lazy { createViewModel() }

    abstract fun getLayoutId(): Int
    abstract fun createViewModel(): VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )
        // The view lifecycle, not the fragment, so observers stop when the view is destroyed even
        // if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding is lateinit, so this check avoids throwing when it was never assigned.
        if (::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }
}
