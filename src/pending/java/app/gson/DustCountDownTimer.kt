/*
 * Counts down and drives a DustHelper. On each tick, it increments the helper's tick counter and
 * stores the remaining time. It then turns the counter into a progress value, logs it, stores it
 * as stepCount and reports it through onStateChanged. When the countdown ends, it pauses the
 * helper and then resets it.
 */
package app.gson

import android.os.CountDownTimer
import android.util.Log
import app.security.crypto.Base64Decryptor
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.utils.DustHelper
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class DustCountDownTimer(
    private val helper: DustHelper,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        helper.apply {
            // The pre-increment means the first tick already counts as 1.
            val currentRepeatCount = ++repeatCount
            baseDuration = millisUntilFinished // 倒计时的剩余时间
            // 计算当前进度（直接计算百分比值）
            val progressValue = ((currentRepeatCount / 100f) * 100).toInt()
            val currentState = this.state
            // 状态为2时在已保存的进度上累加，超过100则取100
            val calculatedProgress = if (currentState == 2) {
                val total = savedStep + progressValue
                if (total <= 100) total else 100
            } else {
                progressValue
            }
            Log.d(
                Base64Decryptor.decrypt(byteArrayOf(), 40),
                ooO0o0oO.oo000oo0(byteArrayOf(), 11) + state +
                    Base64Decryptor.decrypt(byteArrayOf(), 216) + calculatedProgress
            )
            // stepCount is set before onStateChanged is called.
            stepCount = calculatedProgress
            onStateChanged(calculatedProgress)
        }
    }

    override fun onFinish() {
        helper.apply {
            // The helper is paused first, and only then reset with true.
            onPaused()
            reset(true)
        }
    }
}
