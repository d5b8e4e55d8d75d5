/*
 * Runs suspend work in the view model's coroutine scope, and any Throwable it throws is caught and
 * printed rather than propagated.
 */
package app.base.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 *  协程异常处理机制
 *
 */
open class ApiViewModel : ViewModel() {

    // 通用协程调用方法
    fun <T> launch(
        block: suspend () -> T,
    ): Job {
        // The block's result is dropped, and the returned Job can cancel the work.
        return viewModelScope.launch {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

}
