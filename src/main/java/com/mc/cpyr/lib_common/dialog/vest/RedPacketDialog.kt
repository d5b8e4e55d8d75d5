/*
 * Shows a reward dialog that reads an amount, a money value and a maximum from its arguments. It
 * uses them to fill a label, an animated reward text, a threshold text and a progress layout. All
 * setup runs in onActivityCreated, after the binding exists. onStop cancels and clears the
 * progress layout's animator. Button clicks go to listener objects that receive this dialog, and
 * the dialog is drawn over a transparent background.
 */
package com.mc.cpyr.lib_common.dialog.vest

import app.di.component.AppComponentHolder
import app.core.common.base.util.BrowserViewModel as ScreenInfo
import app.common.lib.core.databinding.RedPacketBinding
import app.util.CoroutineUtils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route

import app.award.info.ProgressTracker
import app.gift.dialog.BaseBindingDialog
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as StringBuilderDecoder
import app.ui.anim.ViewAnimations
import app.ui.animation.wrapper.ValueAnimation
import app.ui.dialog.reward.RedPacketCancelListener
import app.ui.dialog.reward.RedPacketCloseClickListener
import app.ui.dialog.reward.RedPacketObserveLambda

import app.security.crypto.StringDecoder

@Route(path = "/libcommon/cornucopia/fm/red_packet_award/dialog")
class RedPacketDialog :
    BaseBindingDialog<RedPacketBinding>() {

    /**
     * All three fields start at DEFAULT_AMOUNT and keep it when no arguments are passed.
     */
    var amount: Float = DEFAULT_AMOUNT.toFloat()
    var money: Float = DEFAULT_AMOUNT.toFloat()
    var maxAmount: Int = DEFAULT_AMOUNT

    /**
     * Dialog width is the screen width minus 0x4a dp, converted to pixels with the application
     * context.
     */
    override fun getWidth(): Int = ScreenInfo.getScreenWidth() - CoroutineUtils.dp2px(AppComponentHolder.baseAppComponent.context(), 0x4a)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RedPacketBinding {
        return RedPacketBinding.inflate(
            inflater,
            container, false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val arr = arguments
        // Without arguments the defaults stay, so amount is 0f and the plain-text branch below is
        // taken.
        if (arr != null) {
            amount = arr.getFloat(StringDecoder.decode(byteArrayOf(), 108))
            money = arr.getFloat(Base64Decryptor.decryptBase64(byteArrayOf(), 198))
            maxAmount = arr.getInt(Base64Decryptor.decryptBase64(byteArrayOf(), 80))
        }
        // This is an exact float comparison, so only an amount of exactly 0.0 shows the fixed
        // text; any nonzero amount, even 0.001, is formatted.
        if (amount == DEFAULT_AMOUNT.toFloat()) {
            binding.moneyText.text = Base64Decryptor.decryptBase64(
                byteArrayOf(), 248
            )
        } else {
            val text = ProgressTracker.getInstance().formatProgress(amount)
            val content = StringDecoder.decode(byteArrayOf(), 163) + text
            val color = Color.parseColor(
                Base64Decryptor.decryptBase64(byteArrayOf(), 156)
            )
            // Enlarges and highlights the formatted amount inside the label
            val spannable = SpannableString(content)
            // Spans are applied only when the parsed color is nonzero; a fully transparent black
            // parses to 0 and leaves the text unstyled.
            if (color != 0) {
                // content ends with text, so indexOf always finds a match here; the span covers
                // start to start + text.length, with size 15 in dip since the second argument is
                // true.
                val start = content.indexOf(text)
                if (start >= 0) {
                    spannable.setSpan(AbsoluteSizeSpan(15, true), start, start + text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    spannable.setSpan(BackgroundColorSpan(color), start, start + text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            binding.moneyText.text = spannable
        }
        // rewardText is animated with 1000L, 66.01f and money, scoped to viewLifecycleOwner so
        // updates stop with the view.
        ValueAnimation(viewLifecycleOwner, RedPacketObserveLambda(this)).animate(
            binding.rewardText, 1000L, 66.01f, money
        )
        // Prefixes the maximum with 满; for example, maxAmount 50 gives 满50, which appendDecoded
        // then combines with a decoded string.
        val maxAmountBuilder = StringBuilder().apply {
            append('满')
            append(maxAmount)
        }
        binding.amountText.text = StringBuilderDecoder.appendDecoded(
                byteArrayOf(), 213, maxAmountBuilder)
        binding.actionButton.text = StringDecoder.decode(byteArrayOf(), 89)
        binding.actionButton.setOnClickListener(RedPacketCancelListener(this))
        binding.closeButton.setOnClickListener(RedPacketCloseClickListener(this))
        ViewAnimations.animateZoom(binding.actionButton, this)
        // The progress layout receives the same money and maxAmount values used for the texts
        // above.
        binding.progressLayout.mMoney = money
        binding.progressLayout.mMax = maxAmount
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Cancels and nulls the animator on every stop, so a later start begins without a leftover
     * animator.
     */
    override fun onStop() {
        super.onStop()
        val progressLayout = binding.progressLayout
        progressLayout.animator?.cancel()
        progressLayout.animator = null
    }

    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun initData() {}

    companion object {
        const val DEFAULT_AMOUNT = 0

        /**
         * Runs decode calls once when the class loads and discards their results.
         */
        init {
            Base64Decryptor.decryptBase64(byteArrayOf(), 184)
            Base64Decryptor.decryptBase64(byteArrayOf(), 222)
            Base64Decryptor.decryptBase64(byteArrayOf(), 198)
            StringDecoder.decode(byteArrayOf(), 117)
        }
    }
}
