/*
 * Shows a gold balance over a rounded background filled with a color taken from a styled attribute
 * string. Init inflates the layout and sets visibility from DeviceCheck. It then fills a
 * properties object with shape, parsed color and a density-scaled radius, which needs an
 * Application from a static holder or from reflection, and turns it into a GradientDrawable.
 * setUserGold animates the number from its current text to the new value over one second.
 */
package com.mc.cpyr.lib_common.widgets.header

import O00O0O00.oO0oOOOO.oooO000.ooO0o0oO.ooO0o0oO
import O00O0O00.oO0oOOOO.oooO000.ooO0o0oO.oooO000
import app.config.DeviceCheck
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.databinding.UserWalletBinding

import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

class CommonUserWalletView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding: UserWalletBinding
    @JvmField
    var walletColor: String

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<UserWalletBinding>(inflater, R.layout.libcommon_view_user_wallet, this, true)
        // The view is hidden on devices that DeviceCheck reports as supported and shown on all
        // others.
        isVisible = !DeviceCheck.isSupportedDevice()
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonUserWalletView)
        walletColor = ta.getString(R.styleable.CommonUserWalletView_common_wallet_color)
            ?: o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 207)
        val layoutWallet = binding.layoutWallet

        // Rounded rectangle filled with the configured wallet color
        val properties = oooO000()
        properties.oooO000 = 0
        val colorString = walletColor
        // An empty or unparseable color string yields 0, a fully transparent fill, instead of
        // throwing; trimming first lets " #FF0000 " parse as red.
        val solidColor = if (colorString.isNotEmpty()) {
            try {
                Color.parseColor(colorString.trim())
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        } else {
            0
        }
        properties.oooOoOoo = solidColor

        // Fall back to reflection when no application context has been registered
        var application: Application? = ooO0o0oO.ooO0o0oO
        if (application == null) {
            Log.w("DrawableBuilder", "reflectContext called")
            application = try {
                // ActivityThread.currentApplication is tried first and
                // AppGlobals.getInitialApplication second. If both fail, including when a call
                // returns null and the cast fails, construction throws IllegalStateException.
                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null) as Application
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    throw IllegalStateException("reflect Context error,\u9ad8\u7248\u672c\u5e9f\u5f03\u53cd\u5c04\u540e\u5efa\u8bae\u81ea\u5df1\u8d4b\u503c")
                }
            }
            ooO0o0oO.ooO0o0oO = application
        }
        val resources = application.resources
        // The radius is in pixels, 16 dp, so it is 32 px at density 2.0.
        properties.ooO0o0oO = 16.0f * resources.displayMetrics.density

        val drawable = GradientDrawable()
        drawable.setColor(properties.oooOoOoo)
        val cornerRadius = properties.ooO0o0oO
        if (cornerRadius != 0.0f) {
            drawable.cornerRadius = cornerRadius
        }
        // Shape 0 is GradientDrawable.RECTANGLE, so the non-zero radius set above gives it rounded
        // corners.
        drawable.shape = properties.oooO000
        layoutWallet.background = drawable
        ta.recycle()
    }

    fun setUserGold(value: Float) {
        // The animation starts from the value currently shown. Text that does not parse as a
        // float, such as a formatted amount, makes it start from 0.
        val current = binding.goldText.text.toString().toFloatOrNull() ?: 0f

        val animator = ValueAnimator.ofFloat(current, value).apply {
            duration = 1000
            addUpdateListener(WalletAnimatorUpdateListener(this@CommonUserWalletView))
        }
        animator.start()
    }
}
