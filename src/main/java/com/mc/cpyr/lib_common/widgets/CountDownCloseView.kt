/*
 * Shows a countdown label and a close icon, and reads the count from the count_down_time
 * attribute, which defaults to 3 seconds. It disables itself and starts a CountDownCloseTimer
 * during construction, so the countdown runs from the moment the view is created, not from when it
 * is attached.
 */
package com.mc.cpyr.lib_common.widgets

import app.log.EventLog as Logs
import app.lib.common.base.GlideManagerHolder
import app.lib.common.base.RedPacketDialog2
import app.lib.common.base.Styleables
import app.ui.widget.CountDownCloseTimer
import app.security.crypto.StringDecoder

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 倒计时关闭按钮控件
 */
class CountDownCloseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    val timeText: AppCompatTextView
    val closeIcon: AppCompatImageView


    //倒计时时间
    var countDownTime: Int = 3

    var timer: CountDownTimer? = null

    init {
        val view = inflate(context, RedPacketDialog2.libcommmon_view_count_down_close, this)
        timeText = view.findViewById(GlideManagerHolder.withdrawViewCloseTimeTv)
        closeIcon = view.findViewById(GlideManagerHolder.withdrawViewCloseIv)
        val typeArray = context.obtainStyledAttributes(
            attrs,
            Styleables.CountDownCloseView
        )
        countDownTime = typeArray.getInteger(Styleables.CountDownCloseView_count_down_time, 3)
        typeArray.recycle()

        isEnabled = false
        // Seconds become milliseconds with a one-second tick, e.g. count_down_time 5 gives a 5000
        // ms timer that ticks every 1000 ms.
        timer = CountDownCloseTimer(this, countDownTime * 1000L, 1000L)
        timer?.start()
    }

    /**
     * A fresh lookup is made on every access and nothing is cached.
     */
    val logger: Logs.Logger
        get() = Logs.getLogger(StringDecoder.decode(byteArrayOf(), 97))
}
