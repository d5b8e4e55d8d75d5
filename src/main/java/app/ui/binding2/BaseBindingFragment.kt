/*
 * Data-binding dialog fragment base: the layout is inflated into a binding, and that binding is
 * tied to the view lifecycle. The finish and dismiss events of a lazily created view model are
 * observed for the same lifecycle. Once the view is ready it runs initView, initData and then
 * initListener, and each resume calls onResumeHook. On view destruction the binding is unbound and
 * detached before onCleanup runs.
 */
package app.ui.binding2

import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.databinding.DataBindingUtil as AppConfig
import app.core.base.ui.BaseDialogFragment

abstract class BaseBindingFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseDialogFragment() {

    abstract fun getLayoutId(): Int

    override fun getTheme() = 0

    abstract fun createViewModel(): VM

    /**
     * createViewModel runs once, on the first viewModel access, so the same instance lives on
     * across view recreation within this fragment.
     */
    private val viewModelLazy by lazy { createViewModel() }

    val viewModel get() = viewModelLazy

    lateinit var binding: T

    // the binding under the getter name that the pages call
    @JvmName("bindingOf")
    fun getBinding(): T = binding

    override fun onCleanup() {
    }

    // Runs each time the page is resumed.
    open fun onResumeHook() {
    }

    override fun onResume() {
        super.onResume()
        onResumeHook()
    }

    // Sets the page's listeners, after initView and initData.
    open fun initListener() {
    }

    override fun onViewReady() {
        super.onViewReady()
        initListener()
    }

    open fun observeViewModel() {
        viewModel.finishEvent.observe(viewLifecycleOwner, Observer {
            if (O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.o0OoOo0o(byteArrayOf(), 33, it)) activity?.finish()
        })
        viewModel.dismissEvent.observe(viewLifecycleOwner, Observer {
            // Any dismissEvent value hides the loading dialog, since the EmptyToken payload
            // carries no data.
            hideLoading()
        })
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = AppConfig.inflate(inflater, getLayoutId(), parent, false)
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // binding must already be set by inflateBinding during super.onCreateView; otherwise this
        // lateinit read throws.
        binding.lifecycleOwner = viewLifecycleOwner
        observeViewModel()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (this::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
        onCleanup()
    }

    companion object {
        init {
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 98)
        }
    }
}
