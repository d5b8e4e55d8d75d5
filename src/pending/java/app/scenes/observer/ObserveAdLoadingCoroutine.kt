/*
 * Waits one second, then has the countdown dialog run the ad display, and on completion clears
 * busy and resumes with any result LoadingCallback parked.
 */
package app.scenes.observer

import app.ui.main.StepActivity
import app.media.download.ResultCallback
import com.widget.ui.dialog.loading.view.CountdownDialog
import kotlinx.coroutines.delay
import kotlin.coroutines.resume

/** 延迟一秒后通过弹窗展示广告, 结束时按暂存的结果恢复协程 */
suspend fun LoadingObserver.observeAdLoading() {
    delay(1000)
    (owner.loadingDialogLazy.value as CountdownDialog).runAfter(Runnable {
        StepActivity.viewModelOf(owner).showAd(owner, object : ResultCallback {
            override fun accept(show: Any?) {
                // 展示结束, 清除加载状态
                show as Boolean ; StepActivity.viewModelOf(owner).isBusy.setValue(false)
                // With nothing parked the continuation is left alone; busy is already false, so a
                // later LoadingCallback resumes it directly.
                if (owner.hasPendingResult) {
                    continuation.resume(owner.pendingResult)
                }
            }
        })
    })
}
