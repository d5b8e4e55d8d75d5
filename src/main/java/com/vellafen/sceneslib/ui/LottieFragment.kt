package com.vellafen.sceneslib.ui

import androidx.databinding.ViewDataBinding
import app.media.download.ResultCallback
import app.ui.binding2.BaseBindingFragment
import app.ui.binding2.BaseViewModel

/**
 * Base of the scene pages that play a Lottie animation in steps: once the page is first shown it
 * prepares, then runs (the task list), then loops until the task ends; each step hands on when its
 * callback is given true, and the flow's outcome goes to onResult. release runs when the view goes.
 */
abstract class LottieFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseBindingFragment<T, VM>() {

    abstract fun onPrepare(callback: ResultCallback<Boolean>)

    abstract fun onRunning(callback: ResultCallback<Boolean>)

    abstract fun onLoop(callback: ResultCallback<Boolean>)

    abstract fun onResult(result: Boolean)

    open fun release() {
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        onPrepare(ResultCallback<Boolean> { prepared ->
            if (!prepared) {
                onResult(false)
                return@ResultCallback
            }
            onRunning(ResultCallback<Boolean> { running ->
                if (!running) {
                    onResult(false)
                    return@ResultCallback
                }
                onLoop(ResultCallback<Boolean> { done -> onResult(done) })
            })
        })
    }

    override fun onCleanup() {
        super.onCleanup()
        release()
    }
}
