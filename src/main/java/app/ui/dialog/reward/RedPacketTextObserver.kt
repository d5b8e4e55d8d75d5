/*
 * Shows a LiveData value as the red packet amount label. When the AnimatorEvent carries a name,
 * the label becomes that name followed by 元. The name is enlarged to 53dp and recolored unless the
 * parsed color is 0.
 */
package app.ui.dialog.reward

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Observer
import app.ui.animation.wrapper.AnimatorEvent

class RedPacketTextObserver<T>(val owner: RedPacketObserveLambda<*>) : Observer<T> {
  override fun onChanged(t: T) {
    // Unchecked cast: a value that is not an AnimatorEvent throws ClassCastException here.
    val event = t as AnimatorEvent
    if (event.isNamed) {
      val amountText = owner.dialog.binding.amountText

      // A null name gives the text "null元", and the span block below is skipped.
      val originalText = "${event.name}元"
      val amount = event.name
      val zeroAmountTextColor = Color.parseColor(
        O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 210)
      )
      val sp = SpannableString(originalText)
      // Enlarge and color the amount inside the label
      if (zeroAmountTextColor != 0) {
        amount?.let {
          // The label starts with the amount, so index is 0. For "8.8", the spans cover 0 to 3 of
          // "8.8元", and 元 stays unstyled.
          val index: Int = originalText.indexOf(it)
          if (index >= 0) {
            sp.setSpan(
              AbsoluteSizeSpan(53, true),
              index,
              index + it.length,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sp.setSpan(ForegroundColorSpan(zeroAmountTextColor), index, index + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          }
          return@let it.length
        }
      }
      amountText.text = sp
    }
  }
}
