/*
 * Shows a withdrawal dialog that reads a balance and a cash limit from its arguments once the
 * activity exists, then fills the views from them. The title gets the limit number enlarged and
 * colored, the description ends with the app's label, the button text depends on whether the
 * balance reaches the limit, and a progress view gets both values. The two fields must be set
 * before any text is built, since every text below reads them. Clicks go to listener objects that
 * are handed this dialog.
 */
package com.mc.cpyr.lib_common.dialog.vest

import com.mc.cpyr.lib_common.R
import app.ui.anim.ViewAnimations
import com.mc.cpyr.lib_common.databinding.NewsTabBinding
import app.gift.dialog.BaseBindingDialog
import app.ui.dialog.reward.WithdrawCopyListener
import app.ui.dialog.reward.WithdrawDismissListener
import app.util.CoroutineUtils
import app.di.component.AppComponentHolder
import app.core.common.base.util.BrowserViewModel
import app.config.EventDispatcher
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as SpanHelper
import app.security.crypto.StringDecoder as KeyedByteDecoder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/cornucopia/fmt/withdraw")
class WithdrawCashDialog : BaseBindingDialog<NewsTabBinding>() {

    /**
     * Width is the screen width minus a 74-unit margin that dimenPx converts to pixels for the app
     * context.
     */
    override fun getWidth(): Int = BrowserViewModel.screenWidth() - CoroutineUtils.dimenPx(AppComponentHolder.baseAppComponent.context(), 74)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NewsTabBinding =
        NewsTabBinding.inflate(inflater, container, false)

    /**
     * Stays 0 when there are no arguments, so with no arguments the button takes the
     * reaching-limit branch (0 >= 0).
     */
    @JvmField
    var balance: Float = 0f
    @JvmField
    var cashLimit: Float = 0f

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.instance.track(KeyedByteDecoder.decode(byteArrayOf(), 89))
        arguments?.let {
            balance = it.getFloat(KeyedByteDecoder.decode(byteArrayOf(), 97))
            cashLimit = it.getFloat(Base64Decryptor.decryptBase64(byteArrayOf(), 69))
        }
        // toInt truncates, so a limit of 29.9 shows as "29", and that same string is later
        // searched for inside the title.
        val limitTextValue = cashLimit.toInt().toString()
        val fullTextBuilder = StringBuilder()
        SpanHelper.appendDecoded(byteArrayOf(), 191, fullTextBuilder, limitTextValue)
        val fullTextString = SpanHelper.appendDecodedToString(byteArrayOf(), 71, fullTextBuilder)
        val titleView = binding.tvWithdrawLimit
        val customColor = Color.parseColor(Base64Decryptor.decryptBase64(byteArrayOf(), 72))
        val spannable = SpannableString(fullTextString)
        if (limitTextValue != null && customColor != 0) {
            // Enlarge and color the limit value inside the title text
            val start = fullTextString.indexOf(limitTextValue)
            if (start >= 0) {
                // The end is exclusive, so start 5 with "30" spans indexes 5 and 6.
                val end = limitTextValue.length + start
                // The true flag makes 63 a size in dp; flags 33 are passed unchanged to both
                // spans.
                spannable.setSpan(AbsoluteSizeSpan(63, true), start, end, 33)
                SpanHelper.setForegroundSpan(customColor, spannable, start, limitTextValue.length + start, 33)
            }
        }
        titleView.text = spannable
        val bodyTextBuilder = StringBuilder().append(KeyedByteDecoder.decode(byteArrayOf(), 105))
        // A failed label lookup yields an empty name, so the description is still set.
        val appName = try {
            val packageManager = AppComponentHolder.baseAppComponent.context().packageManager
            val packageInfo = packageManager.getPackageInfo(AppComponentHolder.baseAppComponent.context().packageName, 0)
            val labelRes = packageInfo.applicationInfo.labelRes
            AppComponentHolder.baseAppComponent.context().resources.getString(labelRes)
        } catch (ignore: Exception) {
            ignore.printStackTrace()
            ""
        }
        val bodyTextString = SpanHelper.appendDecodedToString(byteArrayOf(), 166, bodyTextBuilder.append(appName))
        binding.tvDescription.text = bodyTextString
        // Equality counts as reaching the limit, so a balance of 30 with a limit of 30 picks the
        // first text.
        binding.btnWithdraw.text = if (balance >= cashLimit) {
            KeyedByteDecoder.decode(byteArrayOf(), 119)
        } else {
            Base64Decryptor.decryptBase64(byteArrayOf(), 201)
        }
        ViewAnimations.animateZoom(binding.btnWithdraw, this)
        binding.btnWithdraw.setOnClickListener(WithdrawCopyListener(this))
        binding.ivClose.setOnClickListener(WithdrawDismissListener(this))
        binding.withdrawProgress.mMoney = balance
        // The max is the truncated limit, while mMoney keeps the fractional balance.
        binding.withdrawProgress.mMax = cashLimit.toInt()
    }

    /**
     * The transparent window background leaves only the layout's own drawing visible.
     */
    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun releaseResources() {}
}
