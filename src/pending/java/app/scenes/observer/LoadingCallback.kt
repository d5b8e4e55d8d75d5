/*
 * Delivers a Boolean load result to a suspended coroutine, or parks it on the activity while the
 * scenes view model reports busy, so that observeAdLoading can resume with it once the ad closes.
 */
package app.scenes.observer

import app.media.download.ResultCallback
import app.util.LogUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 广告仍在展示时先暂存结果, 否则直接恢复协程
 */
class LoadingCallback(
    private val session: AdLoadingSession,
    private val continuation: Continuation<Boolean>,
) : ResultCallback {
    override fun accept(state: Any?) {
        // A null or non-Boolean result throws here, before anything is logged or resumed.
        state as Boolean
        LogUtil.logDebug(
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 27),
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 17) + state
        )
        val activity = session.activity
        val scenes = activity.getViewModel() as ScenesViewModel
        if (scenes.isBusy.getValue() == true) {
            activity.hasPendingResult = true
            activity.pendingResult = state
        } else {
            continuation.resume(state)
        }
    }
}
