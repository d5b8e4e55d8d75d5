/*
 * A LinearLayout that inflates a title-bar layout into itself and offers setters for the title
 * text and color, the back-icon tint and the bar background. Clicks on the back and more icons are
 * wired once in init to call two stored lambdas, so setClickActions can swap the handlers at any
 * time without registering new listeners.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.weight

import common.scenes.res.databinding.NewsListBinding
import common.scenes.res.GlideManagerHolder
import common.scenes.res.LayoutIds

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import android.widget.LinearLayout

/**
 * 自定义标题栏
 */
class NewTitleBar(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {
    /**
     * attachToRoot is true, so the inflated views become children of this bar.
     */
    private val binding: NewsListBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), LayoutIds.layout_new_title_bar, this, true
    )
    /**
     * No-op defaults mean a click before setClickActions does nothing instead of failing.
     */
    private var leftClickAction: () -> Unit = {}
    private var rightClickAction: () -> Unit = {}

    constructor(context: Context) : this(context, null)

    init {
        // The listeners read the fields at click time, not values captured here, so later
        // setClickActions calls take effect.
        binding.backIcon.setOnClickListener { leftClickAction() }
        binding.moreIcon.setOnClickListener { rightClickAction() }
    }

    // 设置标题内容及颜色
    fun setTitle(text: String, colorRes: Int = GlideManagerHolder.white) {
        binding.titleIcon.text = text
        // colorRes must be a color resource id, resolved against the title view's context.
        val color = ContextCompat.getColor(binding.titleIcon.context, colorRes)
        binding.titleIcon.setTextColor(color)
    }

    // 设置点击事件
    fun setClickActions(leftClickAction: () -> Unit, rightClickAction: () -> Unit) {
        this.leftClickAction = leftClickAction
        this.rightClickAction = rightClickAction
    }

    // 设置控件颜色
    fun setBackColor(colorRes: Int) {
        val colorValue = ContextCompat.getColor(context, colorRes)
        val colorStateList = ColorStateList.valueOf(colorValue)
        // Only the back icon is tinted; the more icon keeps its own color.
        binding.backIcon.imageTintList = colorStateList
    }

    // 设置标题栏的背景颜色
    fun setBarColor(colorRes: Int = GlideManagerHolder.white, isColorInt: Boolean = false) {
        // 如果不是颜色模式则按颜色资源处理
        val color = if (isColorInt) colorRes else ContextCompat.getColor(context, colorRes)
        // The color goes on the toolsTitle view, not on this LinearLayout; with isColorInt true,
        // colorRes is used as a raw ARGB value.
        binding.toolsTitle.setBackgroundColor(color)
    }

    companion object {
        const val DEFAULT_FLAG = 0x00000000
    }
}
