/*
 * A floating money badge that inflates its own layout into this ConstraintLayout and bobs up and
 * down without end. The init block caches the background image and the countdown text, then starts
 * the animator. The animator uses a random start delay, so several badges on screen do not move in
 * step. Clicks go to a SuspenseMoneyClickListener built around this view. getDrawable exposes the
 * background's drawable for DrawableProvider. money, positionTag and listener are plain public
 * state that callers fill in.
 */
package com.mc.cpyr.lib_common.widgets.suspense

import app.common.lib.R
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.animation.DrawableProvider
import app.suspense.click.SuspenseMoneyClickListener
import app.util.text.span.SpanUtils
import kotlin.random.Random

class SuspenseMoneyView : ConstraintLayout, DrawableProvider {
    var money: String = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 27)
    var positionTag = ""
    private val moneyBg: AppCompatImageView
    private val countDownTv: AppCompatTextView
    var translationYAnim: ObjectAnimator? = null

    var listener: OnMoneyClickListener? = null

    fun interface OnMoneyClickListener {
        fun onMoneyClick(v: View, data: String, positionTag: String, isEnd: Boolean)
    }

    override fun getDrawable(): Drawable? {
        return moneyBg.drawable
    }

    fun setCountDownGroup(seconds: Int) {
        val v = countDownTv
        val text = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 226) + seconds + ""
        // The seconds value is located by its first occurrence in the full text. If the prefix
        // already contains those digits, the colour lands on the prefix instead.
        val keywords = arrayOf(seconds.toString())
        val color = Color.parseColor(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 12))
        val spannable = SpannableString(text)
        // colour each keyword at its first occurrence, stopping at the first one not found
        if (color != 0) {
            for (keyword in keywords) {
                val start = text.indexOf(keyword)
                if (start < 0) {
                    break
                }
                SpanUtils.setColorSpan(color, spannable, start, keyword.length + start, 33)
            }
        }
        v.text = spannable
    }

    constructor(context: Context) : super(context, null, 0)

    /**
     * Runs after the superclass constructor and must assign the non-null vals moneyBg and
     * countDownTv.
     */
    init {
        val rootView = inflate(context, R.layout.libcommon_view_cornucopia_suspense_money, this)
        val moneyTv: AppCompatTextView = rootView.findViewById(R.id.viewMoneyTv)
        moneyBg = rootView.findViewById(R.id.viewMoneyBg)
        val countGroup = rootView.findViewById<Group>(R.id.viewMoneyCountDownGroup)
        countDownTv = rootView.findViewById(R.id.viewMoneyCountDownTv)

        // The keyframes -8, 8, -8 start and end at the same offset, so RESTART repeats with no
        // visible jump.
        translationYAnim = ObjectAnimator.ofFloat(
            rootView,
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 253),
            -8f, 8f, -8f
        )
        translationYAnim?.duration = 1500
        translationYAnim?.repeatCount = ValueAnimator.INFINITE
        translationYAnim?.repeatMode = ValueAnimator.RESTART
        translationYAnim?.interpolator = AccelerateDecelerateInterpolator()
        // Delay is drawn uniformly from 0 to 1000 ms inclusive.
        translationYAnim?.startDelay = (0L..1000L).random(Random)
        translationYAnim?.start()
        setOnClickListener(SuspenseMoneyClickListener(this))
    }
}
