/*
 * Shows a title and a gold amount, both in the text colour taken from the tv_color attribute.
 * setGoldNum looks for a LifecycleOwner stored as a view-tree tag on this view or on an ancestor.
 * It then animates the gold text upward from ProgressTracker's current progress and passes the new
 * value to ProgressTracker.
 */
package com.mc.cpyr.lib_common.widgets

import app.log.EventLog as Logs
import app.lib.common.base.GlideManagerHolder
import app.lib.common.base.RedPacketDialog2
import app.lib.common.base.Styleables
import app.ui.animation.wrapper.ValueAnimation
import app.award.info.ProgressTracker
import app.ui.widget.GoldBindingLambda
import app.util.CoroutineUtils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R

class MySelfGoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
    var myselfTitle: AppCompatTextView
    var myselfGold: AppCompatTextView

    var color: Int

    init {
        val view = inflate(context, RedPacketDialog2.libcommon_view_myself_gold, this)
        myselfTitle = view.findViewById(GlideManagerHolder.myself_tv)
        myselfGold = view.findViewById(GlideManagerHolder.myself_gold_tv)
        val typeArray = context.obtainStyledAttributes(
            attrs,
            Styleables.MySelfGoldView
        )
        // Falls back to 0 when tv_color is not set.
        color = typeArray.getColor(Styleables.MySelfGoldView_tv_color, 0)
        typeArray.recycle()

        CoroutineUtils.setTextColor(myselfTitle, color)
        CoroutineUtils.setTextColor(myselfGold, color)
    }

    private val logger: Logs.Logger
        get() = Logs.getLogger(MySelfGoldView::class.java.simpleName)

    fun setGoldNum(value: Float) {
        var lifecycleOwner: LifecycleOwner? = getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
        //兼容：tag 设置在外层布局上时，向上查找父 View 的 tag
        if (lifecycleOwner == null) {
            var findParent: ViewParent? = parent
            // Stops at the first owner found, or when the parent is no longer a View, as at the
            // root of the window.
            while (lifecycleOwner == null && findParent is View) {
                lifecycleOwner = findParent.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
                findParent = findParent.parent
            }
        }

        // Without an owner no animation runs, but the tracker is still updated below.
        lifecycleOwner?.apply {
            val animation = ValueAnimation(this, GoldBindingLambda(this, this@MySelfGoldView, value))
            // This is read before setProgress below, so a stored progress of 50 and a value of 10
            // animate from 50 to 60 over one second.
            val start = ProgressTracker.getInstance().progress
            animation.animate(
                myselfGold,
                1000L,
                start,
                start + value
            )
        }
        ProgressTracker.getInstance().setProgress(value)
    }
}
