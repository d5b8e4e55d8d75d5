/*
 * Base activity that inflates its data-binding layout in initView and builds the view model lazily
 * from createViewModel on first access.
 */
package app.ui.binding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ui.ApiViewModel
import app.base.ui.BaseActivity

abstract class BindingActivity<T : ViewDataBinding, VM : ApiViewModel> : BaseActivity() {
    
    lateinit var binding: T
    val viewModel: VM by lazy { createViewModel() }

    abstract fun getLayoutId(): Int
    abstract fun createViewModel(): VM

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Binding is lateinit and unguarded here, so onDestroy requires that initView has already
        // run.
        binding.unbind()
        binding.lifecycleOwner = null
    }
}
