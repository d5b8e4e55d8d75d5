/*
 * Adds one ImageView per requested coin to the parent and animates each one from the gold icon's
 * position to the target's over 800 ms with ease-in-out timing. Window coordinates are converted
 * to parent-relative Bounds. These go to FlyAnimatorUpdater for per-frame movement, and a
 * LottieEndListener is attached to each animator.
 */
package app.animation

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.R
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder as StringCodec

/**
 * 金币飞行动画工具类
 *
 * 在 [parent] 上添加 [count] 个金币图标，每隔 200ms 依次从 [goldIcon] 的位置飞向 [target] 的位置。
 */
object GoldFlyAnimator {

    fun startFlyAnimation(
        parent: ViewGroup?,
        goldIcon: View?,
        target: View?,
        count: Int,
        targetEffect: ViewAnimator.AnimationCallback?
    ) {
        // A zero or negative count logs a warning and adds no views.
        if(count <= 0){
            Log.w(
                ByteStrings.toStr(byteArrayOf(), 64),
                StringCodec.decode(byteArrayOf(), 135) + count
            )
            return
        }

        for (i in 0 until count) {
            // Coin i waits i×200 ms, so the third coin (i = 2) starts after 400 ms.
            val realDelay = i * 200L
            // Nulls are checked inside the loop, so every iteration logs its own warning and adds
            // nothing.
            if (parent == null || goldIcon == null || target == null) {
                Log.w(
                    StringCodec.decode(byteArrayOf(), 168),
                    ByteStrings.toStr(byteArrayOf(), 12) + parent + ByteStrings.toStr(
                        byteArrayOf(), 62
                    ) + goldIcon + StringCodec.decode(byteArrayOf(), 90) + target
                )
                continue
            }
            if (realDelay < 0) {
                Log.w(
                    ByteStrings.toStr(byteArrayOf(), 142),
                    StringCodec.decode(byteArrayOf(), 138) + realDelay
                )
                continue
            }
            val parentLocation = IntArray(2)
            val viewLocation = IntArray(2)
            val targetLocation = IntArray(2)
            parent.getLocationInWindow(parentLocation)
            goldIcon.getLocationInWindow(viewLocation)
            target.getLocationInWindow(targetLocation)
            // 计算金币数字的起点和终点相对于容器的位置
            val startX = viewLocation[0] - parentLocation[0]
            val startY = viewLocation[1] - parentLocation[1]
            val startWidth = goldIcon.width
            val startHeight = goldIcon.height

            val endX = targetLocation[0] - parentLocation[0]
            val endY = targetLocation[1] - parentLocation[1]
            val endWidth = target.width
            val endHeight = target.height

            // 创建 Bounds 对象
            val startRect = ViewAnimator.Bounds(startX, startY, startWidth, startHeight)
            val endRect = ViewAnimator.Bounds(endX, endY, endWidth, endHeight)
            val goldView = ImageView(parent.context)
            goldView.setImageResource(R.drawable.libcommon_lottery_dial_gold_icon)

            // The coin keeps the icon's size throughout; endRect's size is stored but never used
            // to resize the view.
            val layoutParams = ViewGroup.LayoutParams(startWidth, startHeight)
            parent.addView(goldView, layoutParams)
            goldView.setX(startX.toFloat())
            goldView.setY(startY.toFloat())
            val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            valueAnimator.setDuration(800)
            valueAnimator.setRepeatCount(0)
            valueAnimator.setInterpolator(AccelerateDecelerateInterpolator())
            valueAnimator.addUpdateListener(
                FlyAnimatorUpdater(null, goldView, startRect, endRect)
            )
            valueAnimator.addListener(
                LottieEndListener(parent, goldView, null, valueAnimator, null)
            )
            // Every coin is added and positioned at the icon immediately. Each one then waits at
            // that spot until its own start delay ends.
            valueAnimator.setStartDelay(realDelay)
            valueAnimator.start()
        }
    }
}
