/*
 * A NestedScrollView that lets itself scroll, intercept touches and take nested scrolls only while
 * its scroll offset stays within a range set by the measured height of its first grandchild.
 * onMeasure records that height, onScrollChanged records the vertical offset and notifies a
 * listener, and canScroll compares the two against a fixed threshold. Touch interception, touch
 * handling and the start of nested scrolling all go through canScroll. In DEFAULT mode, nested
 * scrolls hand their leftover distance to this view.
 */
package com.vellafen.sceneslib.widget

import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import app.drawing.shape.path.SizeListener
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as BuilderAppender
import app.security.crypto.StringDecoder as KeyedByteDecoder

class CoverScrollView : NestedScrollView {

    companion object {
        private val TAG = javaClass.name
    }

    constructor(context: Context) : super(context, null, 0)


    private var contentHeight: Int = 0

    /**
     * Margin in pixels below contentHeight: with contentHeight 1000, canScroll is true while
     * currentScrollY is under 800.
     */
    private val scrollThreshold = 200f

    private var scrollMode: ScrollMode = ScrollMode.DEFAULT

    /**
     * Updated only in onScrollChanged, so it lags until the first scroll change.
     */
    private var currentScrollY: Int = 0

    fun setOnScrollEventListener(listener: SizeListener) {
        scrollEventListener = listener
    }

    private var scrollEventListener: SizeListener? = null

    // 滚动位置低于(内容高度 - 阈值)时恢复默认滚动模式
    fun canScroll(): Boolean {
        // Above the threshold, the result is whether the mode is already DEFAULT, and the mode is
        // left unchanged.
        return if ((currentScrollY < contentHeight - scrollThreshold)) {
            scrollMode = ScrollMode.DEFAULT
            true
        } else {
            scrollMode === ScrollMode.DEFAULT
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        Log.d(TAG, StringBuilder()
                .append(KeyedByteDecoder.decode(byteArrayOf(), 162))
                .append(ev?.y)
                .append(StringDecoder.decode(byteArrayOf(), 107)).append(contentHeight)
                .append(KeyedByteDecoder.decode(byteArrayOf(), 72))
                .append(scrollY).toString())
        // 计算可滚动区域
        val scrollRegion = contentHeight - scrollY
        val y = ev!!.y
        // scrollRegion is the header's still-visible height: contentHeight 600 and scrollY 200
        // give 400, so a touch at y 300 lies inside and goes to the parent class when scrolling is
        // allowed. If scrolling is not allowed there, or the touch lies outside while the mode is
        // DEFAULT, the event is intercepted.
        if (scrollRegion > 0 && y < scrollRegion) {
            if (canScroll()) {
                return super.onInterceptTouchEvent(ev)
            }
        } else if (scrollMode != ScrollMode.DEFAULT) {
            // 不可滚动区域,并且滚动状态不是默认状态,不拦截
            return false
        }
        return true
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false leaves the event unconsumed whenever canScroll rejects it.
        if (canScroll()) {
            return super.onTouchEvent(ev)
        }
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Assumes the first child is a ViewGroup with at least one child.
        contentHeight = getChildAt(0)?.let { (it as ViewGroup).getChildAt(0).measuredHeight }!!
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // Scrolls that are only horizontal are rejected.
        if (nestedScrollAxes == ViewCompat.SCROLL_AXIS_HORIZONTAL) {
            return false
        }
        if (!canScroll()) {
            return false
        }
        // The parent class's result is only logged and the method returns true anyway.
        Log.d(TAG, KeyedByteDecoder.decode(byteArrayOf(), 246) + super.onStartNestedScroll(child, target, nestedScrollAxes))
        return true
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        val builder = StringBuilder()
        builder.append(KeyedByteDecoder.decode(byteArrayOf(), 49))
        builder.append(scrollMode)
        builder.append(StringDecoder.decode(byteArrayOf(), 135))
        builder.append(target)
        BuilderAppender.appendLabeledInt(byteArrayOf(), 246, builder, dyConsumed)
        BuilderAppender.appendLabeledValue(byteArrayOf(), 11, builder, dyUnconsumed)
        Log.d(TAG, builder.append(KeyedByteDecoder.decode(byteArrayOf(), 44)).append(type).toString())
        if (scrollMode === ScrollMode.DEFAULT) {
            // Reports all leftover vertical distance as consumed, then scrolls this view by it.
            consumed[1] = dyUnconsumed
            scrollBy(dxUnconsumed, dyUnconsumed)
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val builder = StringBuilder()
        BuilderAppender.appendLabeledValue(byteArrayOf(), 163, builder, l)
        Log.d(TAG, builder.append(StringDecoder.decode(byteArrayOf(), 95)).append(t).toString())
        // The listener runs before currentScrollY is updated, so a canScroll call made from it
        // sees the previous offset.
        scrollEventListener?.onSizeChanged(l, t)
        currentScrollY = t
    }
}
