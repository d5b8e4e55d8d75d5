/*
 * Builds the root view through the subclass's createView during construction and keeps it in
 * rootView.
 */
package com.vellafen.module.viewContainer

import android.content.Context
import android.view.View

/**
 * 基础UI容器
 *
 * */
abstract class BaseViewContainer<in T>(context: Context) {
    val context: Context

    lateinit var rootView: View

    init {
        this.context = context
        // Runs before subclass property initializers, so createView should assign only lateinit or
        // uninitialized subclass fields, as other values would be reset afterwards.
        setView(createView(context))
    }

    /**
     * 创建界面的方法
     */
    abstract fun createView(context: Context): View

    fun setView(view: View) {
        this.rootView = view
    }


}
