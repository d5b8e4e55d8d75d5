/*
 * Shows a cash progress bar through data binding: the inflated layout is bound to this view and
 * reads its observable fields. Setting mMoney truncates it into mProgress and plays a one-second
 * animation from 0 to that amount, ending any earlier one first. Setting mMax builds the sMAX
 * label from the gap between the new value and the current mMoney, and sets mMaxProgress. Because
 * the label reads mMoney, set mMoney before mMax.
 */
package com.mc.cpyr.lib_common.widgets

import app.lib.common.base.RedPacketDialog2
import app.lib.common.base.Styleables
import app.award.info.ProgressTracker
import app.lib.common.base.databinding.ProgressViewHolder
import app.ui.widget.ProgressUpdateListener
import app.security.crypto.StringDecoder as StringAppender
import app.security.crypto.StringDecoder

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class CashProgressLayout constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {

    companion object {
        private val tag = StringDecoder.decode(byteArrayOf(), 241)
    }

    constructor(context: Context) : this(context, null)


    var mProgress = ObservableField<Int>(0)
    var sMAX = ObservableField<String>()
    var mMaxProgress = ObservableField<Int>(0)
    var mMode = ObservableField<Int>(0)
    /**
     * Only the setter does work: with value 100 and mMoney 20f it formats 80f into sMAX and sets
     * mMaxProgress to 70.
     */
    var mMax = 100
        set(value) {
            val formatted = ProgressTracker.getInstance().formatProgress(value - mMoney)
            val builder = StringBuilder()
            StringAppender.appendDecoded(byteArrayOf(), 240, builder, formatted)
            sMAX.set(builder.append(ooO0o0oO.oo000oo0(byteArrayOf(), 147)).toString())
            mMaxProgress.set(value - 30)
        }

    var mMoney: Float = 0f
        set(value) {
            field = value
            mProgress.set(value.toInt())
            val target = field.toInt()
            // The running animation is ended before a new one is created, so two animators never
            // drive the progress at once.
            animator?.end()
            // Zero or negative amounts start no animation and leave mProgress at the truncated
            // value, e.g. -3.5f gives -3.
            if (target > 0) {
                animator = ValueAnimator.ofInt(0, target)
                animator?.apply {
                    duration = 1000L
                    interpolator = DecelerateInterpolator()
                    repeatCount = 0
                    addUpdateListener(ProgressUpdateListener(this@CashProgressLayout))
                    start()
                }
            }
        }

    var animator: ValueAnimator? = null

    val binding: ProgressViewHolder = DataBindingUtil.inflate(
        LayoutInflater.from(context), RedPacketDialog2.libcommon_layout_cash_progress, this, true
    )

    init {
        binding.setCashProgressLayout(this)

        // This is nullable so the finally block recycles only an array that was actually obtained.
        // If reading the attributes fails, mMode stays at 0.
        var typeArray: TypedArray? = null
        try {
            typeArray =
                context.obtainStyledAttributes(attrs, Styleables.CashProgressLayout)
            mMode.set(typeArray.getInt(Styleables.CashProgressLayout_mode, 0))

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typeArray?.recycle()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

    }
}
