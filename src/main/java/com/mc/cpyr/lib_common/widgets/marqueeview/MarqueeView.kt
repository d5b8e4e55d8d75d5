/*
 * A ViewFlipper that cycles through text lines, switching children every flipInterval ms with a
 * direction-dependent enter/exit animation. The constructor reads the XML style attributes once
 * into private fields. createItemView then turns each message into a TextView, either reusing the
 * child after the displayed one or creating a new one styled from those fields. It stamps that
 * view with currentIndex, so position and the click callback can report which message is on
 * screen. The styling fields reach only newly created TextViews; reused ones keep their earlier
 * styling.
 */
package com.mc.cpyr.lib_common.widgets.marqueeview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import android.widget.ViewFlipper
import app.common.lib.R
import app.common.lib.ui.widget.marquee.MarqueeItem
import androidx.core.content.res.ResourcesCompat as FontLoader
import java.util.ArrayList

class MarqueeView<T> : ViewFlipper {
    private var textColor = Color.BLACK
    private var interval = 3000
    private var textSize = 14
    var animDuration = 1000
    private var inAnimation = R.anim.libcommon_anim_bottom_in
    private var outAnimation = R.anim.libcommon_anim_top_out
    private var typeface: Typeface? = null

    private var gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
    private var singleLine = false
    private var direction = 0
    var hasAnimDuration = false
    @JvmField var autoStart = false
    var currentIndex = 0

    var messages: List<T> = ArrayList()

    val inAnimRes: Int get() = inAnimation
    val outAnimRes: Int get() = outAnimation

    var onItemClickListener: OnItemClickListener? = null

    fun createItemView(item: T): TextView {
        // Picks the child after the displayed one, wrapping over three slots: with displayedChild
        // 2 this is (2 + 1) % 3 = 0. While fewer children exist, getChildAt returns null and a new
        // TextView is built.
        var tv = getChildAt((displayedChild + 1) % 3) as TextView?
        if (tv == null) {
            tv = TextView(context)
            // The configured horizontal gravity is always combined with vertical centering.
            tv.gravity = Gravity.CENTER_VERTICAL or gravity
            tv.setTextColor(textColor)
            tv.textSize = textSize.toFloat()
            tv.includeFontPadding = true
            tv.isSingleLine = singleLine
            if (singleLine) {
                tv.maxLines = 1
                tv.ellipsize = TextUtils.TruncateAt.END
            }
            typeface?.let {
                tv.typeface = typeface
            }
            tv.setOnClickListener {
                if (onItemClickListener != null) {
                    // Reports the tag of the currently displayed view at click time, not a value
                    // captured when the listener was set.
                    onItemClickListener!!.onItemClick(position, it as TextView)
                }
            }
        }
        // Only CharSequence and MarqueeItem produce text; any other type gives an empty line.
        tv.text = when (item) {
            is CharSequence -> item
            is MarqueeItem -> item.text()
            else -> ""
        }
        // position reads this tag back, so currentIndex must be set to the message index before
        // this call.
        tv.tag = currentIndex
        return tv
    }

    val position: Int
        get() = currentView.tag as Int

    constructor(context: Context) : this(context, null)

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, 0, 0)
        interval = a.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval)
        // Checked before the getInteger call below, which silently falls back to 1000, so callers
        // can tell an explicit duration from the default.
        hasAnimDuration = a.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration)
        animDuration = a.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration)
        singleLine = a.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, false)
        if (a.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            // getDimension returns pixels; dividing by density gives the unit TextView.textSize
            // expects. For example, 42px at density 3 becomes 14, and fractions are truncated.
            textSize = a.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize.toFloat()).toInt()
            textSize = (textSize / (resources.displayMetrics.density)).toInt()
        }
        textColor = a.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor)
        val fontId = a.getResourceId(R.styleable.MarqueeViewStyle_mvFont, 0)
        if (fontId != 0) {
            typeface = FontLoader.getFont(context, fontId)
        }
        // Values other than 0, 1 and 2 leave the left, vertically centered default.
        when (a.getInt(R.styleable.MarqueeViewStyle_mvGravity, 0)) {
            0 -> gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            1 -> gravity = Gravity.CENTER
            2 -> gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
        if (a.hasValue(R.styleable.MarqueeViewStyle_mvDirection)) {
            direction = a.getInt(R.styleable.MarqueeViewStyle_mvDirection, direction)
            // Direction 0 to 3 selects bottom-to-top, top-to-bottom, right-to-left or
            // left-to-right; any other value keeps the field defaults.
            when (direction) {
                0 -> {
                    inAnimation = R.anim.libcommon_anim_bottom_in
                    outAnimation = R.anim.libcommon_anim_top_out
                }
                1 -> {
                    inAnimation = R.anim.libcommon_anim_top_in
                    outAnimation = R.anim.libcommon_anim_bottom_out
                }
                2 -> {
                    inAnimation = R.anim.libcommon_anim_right_in
                    outAnimation = R.anim.libcommon_anim_left_out
                }
                3 -> {
                    inAnimation = R.anim.libcommon_anim_left_in
                    outAnimation = R.anim.libcommon_anim_right_out
                }
            }
        } else {
            inAnimation = R.anim.libcommon_anim_bottom_in
            outAnimation = R.anim.libcommon_anim_top_out
        }
        // Every attribute must be read before the array is recycled.
        a.recycle()
        // Hands the style interval (3000 ms by default) to ViewFlipper's auto-flip timing.
        flipInterval = interval
    }

    /**
     * Affects only TextViews created after this call, because reused views are not restyled.
     */
    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, view: TextView)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
