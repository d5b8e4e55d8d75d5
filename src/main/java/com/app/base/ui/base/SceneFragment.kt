package com.app.base.ui.base

import androidx.databinding.ViewDataBinding
import app.ui.binding2.BaseBindingFragment
import app.ui.binding2.BaseViewModel

/** The base of the scene tool pages that bind one layout on a plain view model: onBindingReady runs once the page's binding is up, before its data. */
abstract class SceneFragment<T : ViewDataBinding> : BaseBindingFragment<T, BaseViewModel>() {

    abstract fun onBindingReady()

    override fun initView() {
        onBindingReady()
    }
}
