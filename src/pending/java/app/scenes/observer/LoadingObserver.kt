/*
 * Observes a Boolean signal, and on true copies the activity's loading state, when present, into
 * the busy value and then starts observeAdLoading in the activity's lifecycle scope, so it is
 * cancelled with that lifecycle; false values are ignored.
 */
package app.scenes.observer

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ui.main.StepActivity
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** 广告加载的浮层状态观察者 */
class LoadingObserver(
    val owner: StepActivity,
    val continuation: Continuation<Boolean>,
) : Observer<Boolean> {
    override fun onChanged(showable: Boolean) {
        if (showable) {
            owner.loadingState?.let {
                StepActivity.viewModelOf(owner).isBusy.let { loadingShowable -> loadingShowable.o00oo00O(it) }
            }
            owner.lifecycleScope.launch { observeAdLoading() }
        }
    }
}
