/*
 * Builds a header bar by inflating a data-bound toolbar layout into this ConstraintLayout and
 * reading styled attributes for a background drawable and an integer theme that decides whether
 * the back area and the embedded wallet view are shown. Clicks on both areas go to listener
 * objects built with this toolbar. A ToolbarListener can be stored through setToolbarListener or
 * the public field. Balance updates are forwarded to the embedded CommonUserWalletView.
 */
package com.mc.cpyr.lib_common.widgets.header

import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.databinding.ToolbarBinding

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil

class CommonHeaderToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmField
    var listener: ToolbarListener? = null
    lateinit var binding: ToolbarBinding
    @JvmField
    var theme: Int = 0
    @JvmField
    var background: Drawable

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<ToolbarBinding>(inflater, R.layout.libcommon_view_toolbar, this, true)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonHeaderToolbar)
        // Without the attribute the toolbar falls back to a plain white ColorDrawable, so
        // background is never null after init.
        background = ta.getDrawable(R.styleable.CommonHeaderToolbar_common_toolbar_bg) ?: ColorDrawable(Color.WHITE)
        theme = ta.getInt(R.styleable.CommonHeaderToolbar_common_toolbar_theme, 0)
        // Theme 0 hides the wallet, theme 2 hides the back button
        binding.widgetCommonUserWalletView.isGone = theme == 0
        // With the theme attribute absent, getInt returns 0, so the wallet is hidden by default;
        // any value other than 0 and 2 shows both the wallet and the back area.
        binding.layoutBack.isGone = theme == 2

        binding.layoutToolbar.background = background
        // Recycle runs only after every attribute read, because the TypedArray must not be used
        // after it is recycled.
        ta.recycle()

        binding.layoutBack.setOnClickListener(ToolbarBackClickListener(this))
        binding.widgetCommonUserWalletView.setOnClickListener(ToolbarSearchClickListener(this))
    }

    val commonUserWalletView: CommonUserWalletView
        get() = binding.widgetCommonUserWalletView

    fun setToolbarListener(listener: ToolbarListener) {
        this.listener = listener
    }

    fun setWalletBalance(value: Float) {
        binding.widgetCommonUserWalletView.setUserGold(value)
    }

    interface ToolbarListener {
        fun onLeftClick()
        fun onWalletClick()
    }
}
