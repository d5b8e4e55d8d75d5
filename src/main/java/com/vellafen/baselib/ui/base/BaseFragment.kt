package com.vellafen.baselib.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * Fragment base of the tool pages with a view model: the base inflates the subclass's layout into its binding,
 * makes the view model with createViewModel(), then calls initView(), observeViewModel() and initData() once the
 * view exists, and lazyLoad() on the first resume.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel> : Fragment() {

    private var binding: B? = null

    private var viewModel: VM? = null

    private var loaded = false

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    abstract fun initView()

    abstract fun initData()

    abstract fun lazyLoad()

    open fun observeViewModel() {}

    fun getBinding(): B = checkNotNull(binding)

    fun getViewModel(): VM = checkNotNull(viewModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created: B = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = createViewModel()
        initView()
        observeViewModel()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoad()
        }
    }
}
