/*
 * Base activity that inflates its layout with data binding and pairs it with a view model built by
 * createViewModel. inflateLayout stores the binding, makes this activity its lifecycle owner and
 * hands the view model's finishEvent to a FinishObserver for this activity; onDestroy unbinds the
 * binding.
 */
package app.ui.binding2

import app.util.CoroutineUtils
import app.core.base.ui.BaseActivity
import androidx.databinding.ViewDataBinding
import app.security.crypto.StringDecoder
import androidx.databinding.DataBindingUtil as AppConfig

abstract class BindingActivity<T : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {
    private val viewModelLazy = CoroutineUtils.lazy {
        createViewModel()
    }

    abstract fun createViewModel(): VM

    /**
     * Set only in inflateLayout; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    val viewModel: VM
        get() = viewModelLazy.value

    override fun inflateLayout() {
        binding = AppConfig.setContentView(this, getLayoutId()) as T
        binding.setLifecycleOwner(this)
        viewModel.finishEvent.observe(this, FinishObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    companion object {
        // runs the string decoder once when the class is loaded
        init {
            StringDecoder.decode(byteArrayOf(), 246)
        }
    }

}
