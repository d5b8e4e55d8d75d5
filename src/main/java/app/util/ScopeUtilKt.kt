package app.util

import app.util.CoroutineUtils
import kotlinx.coroutines.Job
import androidx.lifecycle.ViewModel as ComponentRef
import androidx.lifecycle.viewModelScope

fun <T> ComponentRef.launchScope(
    block: suspend () -> T,
): Job = CoroutineUtils.launch(
    this.viewModelScope,
) {
    try {
        block()
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}

// The same launch as the calls write it with the view model first: launchScope(viewModel) { … }
@JvmName("launchScopeOf")
fun <T> launchScope(owner: ComponentRef, block: suspend () -> T): Job = owner.launchScope(block)
