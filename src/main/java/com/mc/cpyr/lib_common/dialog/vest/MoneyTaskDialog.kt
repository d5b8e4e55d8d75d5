/*
 * Shows a dialog with an earned amount, the gap left to a maximum, a progress view, an action
 * button and a close button, and is reachable through the route path on the class.
 * onActivityCreated reads both floats from the arguments, builds the title and summary with
 * coloured spans, wires the click listeners, starts a zoom on the button and passes the values to
 * the progress view. onStop cancels that view's animator.
 */
package com.mc.cpyr.lib_common.dialog.vest

import app.di.component.AppComponentHolder
import app.core.common.base.util.BrowserViewModel as ScreenUtils
import app.ui.anim.ViewAnimations
import core.common.lib.base.databinding.MoneyTaskBinding
import app.gift.dialog.BaseBindingDialog
import app.ui.dialog.reward.MoneyTaskClickListener
import app.ui.dialog.reward.MoneyTaskDismissListener
import app.config.AppBootstrap
import app.config.EventDispatcher
import app.util.CoroutineUtils as DensityUtils
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route

import java.util.Locale

@Route(path = "/libcommon/cornucopia/fm/video/dialog")
class MoneyTaskDialog : BaseBindingDialog<MoneyTaskBinding>() {
    /**
     * Used as a float for the remaining gap, but truncated to an int for the summary text and the
     * progress view, so 30.9 shows as 30.
     */
    var max = 0f
    override fun releaseResources() = Unit
    override fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): MoneyTaskBinding = MoneyTaskBinding.inflate(inflater, container, false)

  var money: Float = 0.0f

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // When there are no arguments, money and max both stay 0, and the gap formats as 0.0.
    val args = arguments
    if (args != null) {
      money = args.getFloat(StringDecoder.decode(byteArrayOf(), 138))
      max = args.getFloat(Base64Decryptor.decryptBase64(byteArrayOf(), 176))
    }
    // This navigation call runs every time the activity is created, before any view is filled.
    EventDispatcher.navigator.openPage(Base64Decryptor.decryptBase64(byteArrayOf(), 204))
    val res = String.format(
        Locale.getDefault(),
        Base64Decryptor.decryptBase64(byteArrayOf(), 199), money
      )
    val title = res + ""
    val colorString = Color.parseColor(Base64Decryptor.decryptBase64(byteArrayOf(), 235))
    // Enlarge and colour the amount inside the title
    val titleSpannable = SpannableString(title)
    // Spans are applied only when the parsed colour int is non-zero.
    if (colorString != 0) {
      // The title is res plus an empty string, so index is 0 and the spans cover the whole title.
      val index = title.indexOf(res)
      if (index >= 0) {
        // The size is 63 in dip units, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        titleSpannable.setSpan(AbsoluteSizeSpan(63, true), index, res.length + index, 33)
        titleSpannable.setSpan(ForegroundColorSpan(colorString), index, res.length + index, 33)
      }
    }
    binding.titleView.setText(titleSpannable)
    // The gap is clamped at zero: money 3 and max 10 give 7.0, while money 12.5 and max 10 give
    // 0.0.
    val more = String.format(
        Locale.getDefault(),
        Base64Decryptor.decryptBase64(byteArrayOf(), 201), if (max >= money) max - money else 0.0f
      )
    val j = max.toInt().toString()
    val summary = Base64Decryptor.decryptBase64(byteArrayOf(), 117) + more + Base64Decryptor.decryptBase64(byteArrayOf(), 103) + j + '元'
    val fmt = arrayOf(more, j)
    val colorSummary = Color.parseColor(Base64Decryptor.decryptBase64(byteArrayOf(), 174))
    // Colour each value inside the summary; stop at the first one not found
    val summarySpannable = SpannableString(summary)
    if (colorSummary != 0) {
      // indexOf colours only the first occurrence of each value in the summary.
      for (part in fmt) {
        val index = summary.indexOf(part)
        if (index < 0) {
          break
        }
        summarySpannable.setSpan(ForegroundColorSpan(colorSummary), index, part.length + index, 33)
      }
    }
    binding.summaryView.setText(summarySpannable)
    // When AppBootstrap is disabled, another decoded string is put in front of the label.
    binding.actionButton.setText(
        if (AppBootstrap.isEnabled()) Base64Decryptor.decryptBase64(byteArrayOf(), 236) else Base64Decryptor.decryptBase64(byteArrayOf(), 204) + Base64Decryptor.decryptBase64(byteArrayOf(), 236)
    )
    binding.actionButton.setOnClickListener(MoneyTaskClickListener(this))
    binding.closeView.setOnClickListener(MoneyTaskDismissListener(this))
    // The zoom is tied to the view lifecycle owner, not to the dialog itself.
    ViewAnimations.animateZoom(binding.actionButton, viewLifecycleOwner)
    binding.progressView.mMoney = money
        binding.progressView.mMax = max.toInt()
  }

  // Dialog width: screen width minus a 74dp margin
  override fun getWidth(): Int {
    // The width is recomputed on every call from the current screen width.
    return ScreenUtils.getScreenWidth() - DensityUtils.dp2px(AppComponentHolder.baseAppComponent.application(), 74)
  }

  override fun onStop() {
    super.onStop()
    val progress = binding.progressView
    // Cancelling and clearing the animator stops it from driving the progress view while the
    // dialog is stopped.
    progress.animator?.cancel()
    progress.animator = null
  }

  companion object {
    const val ZERO_VALUE = 0

    /**
     * These calls run once, when the companion is first initialised, and their results are not
     * kept.
     */
    init {
      Base64Decryptor.decryptBase64(byteArrayOf(), 12)
      Base64Decryptor.decryptBase64(byteArrayOf(), 239)
      Base64Decryptor.decryptBase64(byteArrayOf(), 112)
    }
  }


  override fun onDestroyView() {
    super.onDestroyView()
  }
}
