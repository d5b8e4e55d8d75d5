/*
 * A vertical seek bar view that draws a rounded track, a fill rising from the bottom and a
 * circular thumb, and maps touch Y positions to an integer progress. Touch moves and releases go
 * through seekToY, which turns Y into a value and hands it to setProgress2. That method clamps the
 * value through setProgressInternal, redraws and reports it to progressCallback. setProgress takes
 * the same clamping path but never fires the callback. The bound max is recomputed from
 * extendedRange (255 or 10) at every entry point, so changing that flag takes effect on the next
 * call.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.view.seekbar

import app.util.CoroutineUtils
import lib.scenes.core.R
import app.gallery.callback.IndexCallback
import app.security.crypto.StringDecoder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class VSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val barWidth = CoroutineUtils.toPx(getContext(), 13)
    private var progress: Int = 0 // 当前进度

    // 颜色
    private val bgColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 17))
    private val progressColor =  Color.parseColor(StringDecoder.decode(byteArrayOf(), 65))
    private val thumbColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 213))

    private val paint = Paint()
    private var max = 0
    var progressCallback: IndexCallback? = null

    public var extendedRange = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VSeekBar)
        // Defaults to the 0..10 range when the attribute is absent.
        extendedRange = typedArray.getBoolean(R.styleable.VSeekBar_seek_bar_boolean, false)
        typedArray.recycle()
    }

    /**
     * Clamped update plus callback, used only by seekToY; programmatic setProgress skips the
     * callback.
     */
    private fun setProgress2(progress: Int) {
        setProgressInternal(progress)
        progressCallback?.onIndexChanged(progress)
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (canvas != null) {

            // 背景
            val round = width.toFloat() / 2

            val leftMargin = (width - barWidth) / 2
            val rectF = RectF(leftMargin.toFloat(), 0.toFloat(), (width - leftMargin).toFloat(), height.toFloat())
            paint.color = bgColor
            // 背景圆弧

            canvas.drawRoundRect(rectF, round, round, paint)

            max = if (extendedRange) 255 else 10
            val left = (width - barWidth) / 2
            paint.color = progressColor
            // The fill top is proportional to progress: height 200, max 10 and progress 5 give top
            // 100.
            val top = height - (progress.toFloat() / max.toFloat() * height.toFloat())
            val rectF2 = RectF(left.toFloat(), top, (width - left).toFloat(), height.toFloat())

            // 进度圆弧
            if (top < height - width.toFloat() / 2) {
                // Drawn only when the fill is taller than half the width: with width 40, height
                // 200 and max 10, progress 1 (top 180) is skipped and progress 2 (top 160) is
                // drawn.
                canvas.drawRoundRect(rectF2, width.toFloat() / 2, width.toFloat() / 2, paint)
            }

            max = if (extendedRange) 255 else 10
            val centerX = width / 2
            val centerY = height - (progress.toFloat() / max.toFloat() * height.toFloat())
            val buttonRadius = centerX.toFloat()
            val buttonMaxY = (height - centerX * 2).toFloat()
            val buttonMaxY2 = height - centerX
            // Thumb Y with width 40 and height 200: radius 20, buttonMaxY 160, buttonMaxY2 180.
            // Progress 5 gives centerY 100 and the middle branch yields 120, while progress 0
            // (centerY 200) falls to 180.
            val temp: Number = when {
                centerY <= buttonRadius -> centerX
                // 最多向屏幕顶部移动至2个按钮
                centerY > buttonRadius && centerY <= buttonMaxY -> centerY + buttonRadius
                else -> buttonMaxY2
            }
            paint.color = thumbColor
            canvas.drawCircle(centerX.toFloat(), temp.toFloat(), buttonRadius, paint)

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        max = if (extendedRange) 255 else 10
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // 按下时不更新进度
            }
            MotionEvent.ACTION_MOVE -> {
                seekToY(event.y)
            }
            MotionEvent.ACTION_UP -> {
                seekToY(event.y)
            }
        }
        // Returning true for a DOWN inside the view keeps the later MOVE and UP events coming to
        // this view.
        return event == null || event.y < height
    }


    public fun seekToY(y: Float) {
        max = if (extendedRange) 255 else 10
        // Y is clamped to 0..height, so dragging past either end pins progress at max or 0.
        val target = if (y < 0) {
            0f
        } else if (y > height) {
            height.toFloat()
        } else {
            y
        }
        // The distance from the bottom is scaled to max and truncated: height 200, y 50 and max 10
        // give 7.5, which is stored as 7.
        setProgress2((((height - target) / height.toFloat()) * max.toFloat()).toInt())
    }

    public fun setProgressInternal(progress: Int) {
        max = if (extendedRange) 255 else 10
        this.progress =
                when {
                    // Out-of-range values are clamped, so 300 becomes 10 when extendedRange is
                    // false.
                    progress >= max -> {
                        max
                    }
                    progress <= 0 -> {
                        0
                    }
                    else -> {
                        progress
                    }
                }
        invalidate()
    }

    public fun setOnProgressCallback(how: IndexCallback) {
        this.progressCallback = how
    }

    public fun setProgress(progress: Int) {
        setProgressInternal(progress)
        invalidate()
    }


}
