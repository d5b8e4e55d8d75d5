/*
 * Runs a timed vibration session through a small integer state machine. advanceState picks the
 * next state, and the observable stateMachine property performs that state's side effects. A
 * CountDownTimer caps each run and records the remaining time on every tick, so a resume continues
 * where the pause left off. When the timer finishes, it forces the pause state. reset and
 * lifecycle onPause clear the counters and stop both the vibrator and the timer.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.utils

import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.properties.Delegates

import app.security.crypto.StringDecoder as ByteStringDecoder

class DustHelper(context: Context) : DefaultLifecycleObserver {
    /**
     * Milliseconds left on the running timer, refreshed every 200 ms tick and reused as the next
     * run's length on resume.
     */
    private var baseDuration = 0L
    /**
     * Length of the next timer run, 20000 ms for a fresh start.
     */
    private var duration = 20000L
    private var stepCount = 0
    private var repeatCount = 0
    private var savedStep = 0
    private var state = -1
    private val vibrator: Vibrator =
        context.getSystemService(ByteStringDecoder.decode(byteArrayOf(), 62)) as Vibrator
    private var timer: CountDownTimer? = null

    var onVibrate: () -> Unit = { }
    var onStateChanged: (Int) -> Unit = { }
    var onPaused: () -> Unit = { }
    var onRepeat: () -> Unit = { }
    var onComplete: () -> Unit = { }

    /**
     * The observer fires on every assignment, even of the same value, and copies it into state
     * before acting.
     */
    private var stateMachine by Delegates.observable(initialValue = state) { property, oldValue, newValue ->
        state = newValue
        when (newValue) {
            0 -> { // 开始
                startVibration()
            }
            1 -> { // 暂停
                cancelVibration()
                savedStep = stepCount
                onComplete()
            }
            // Resume: if paused with 15000 ms left, the new timer runs 15000 ms instead of 20000.
            2 -> {
                duration = baseDuration
                repeatCount = 0
                startVibration()
            }
            3 -> { // 重置
                reset(false)
            }
        }
    }

    // Moves to the next state: idle/reset -> running -> paused <-> resumed
    fun advanceState() {
        // State 3 comes only from reset, which writes state directly and skips the observer.
        when(state) {
            -1, 3 -> {
                stateMachine = 0
            }
            0 -> {
                stateMachine = 1
            }
            1 -> {
                stateMachine = 2
            }
            2 -> {
                stateMachine = 1
            }
        }
    }

    fun vibratePattern(
        timings: LongArray,
        amplitudes: IntArray,
        repeatIndex: Int
    ) {
        // Below API 26, amplitudes are ignored and only the on/off timings apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 26
            val effect = VibrationEffect.createWaveform(timings, amplitudes, repeatIndex)
            vibrator.vibrate(effect)
        } else {
            vibrator.vibrate(timings, repeatIndex)
        }
    }

    fun cancelVibration() {
        vibrator.cancel()
        timer?.cancel()
        timer = null
    }

    fun reset(silent: Boolean) {
        state = 3
        duration = 20000L
        baseDuration = 0L
        stepCount = 0
        repeatCount = 0
        savedStep = 0
        cancelVibration()
        if(!silent) onRepeat()
    }

    fun vibrateClick() {
        // A single 100 ms pulse, and repeatIndex -1 plays it once.
        vibratePattern(longArrayOf(0, 100), intArrayOf(255, 255), -1)
    }

    override fun onPause(owner: LifecycleOwner) {
        reset(false)
    }

    /**
     * With the defaults, the 1000 ms pulse repeats from index 0 until it is cancelled.
     */
    fun startVibration(
        timings: LongArray = longArrayOf(0, 1000),
        amplitudes: IntArray = intArrayOf(255, 255),
        repeatIndex: Int = 0
    ) {
        // Cancelling sets timer to null, so a new timer is created here with the current duration.
        cancelVibration()
        if(timer == null) {
            timer = object : CountDownTimer(duration, 200) {
                override fun onTick(millisUntilFinished: Long) {
                    baseDuration = millisUntilFinished
                }

                override fun onFinish() {
                    // A timer that runs out is handled like a user pause, which fires onComplete.
                    stateMachine = 1 // 暂停
                }
            }.start()
        }
        onVibrate()
        vibratePattern(timings, amplitudes, repeatIndex)
    }
}
