/*
 * Text view whose text size tracks a shared scale factor through a TextScaler built with this
 * view; attach hands off to the helper, detach removes its observer from the shared scale
 * LiveData, and setBaseTextSize resets the base size.
 */
package com.tz.gg.kits.textscale

import app.deeplink.viewmodel.LinkViewModel
import app.main.core.common.logging.Logger
import O00O0O00.oooO000.oooO000.ooOoo0.textscale.TextScaler
import app.security.crypto.StringDecoder as ByteStringDecoder
import app.security.crypto.StringDecoder as KeyedByteDecoder

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class TextScaleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr
) {

    private val textScaleHelper: TextScaler =
        TextScaler(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Logs an error-level entry on every attach, before the edit-mode check, so it also runs
        // in the layout preview.
        Logger.error(
            ByteStringDecoder.decode(byteArrayOf(), 236),
            ByteStringDecoder.decode(byteArrayOf(), 125)
        )
        if (!isInEditMode) {
            textScaleHelper.attach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.error(
            KeyedByteDecoder.decode(byteArrayOf(), 134),
            KeyedByteDecoder.decode(byteArrayOf(), 197)
        )
        // Outside edit mode the helper's observer leaves scaleLiveData, so no further scale
        // updates reach this view.
        if (!isInEditMode) {
            LinkViewModel.instance.scaleLiveData
                .removeObserver(textScaleHelper.scaleObservable)
        }
    }

    /**
     * Unit 2 is scaled pixels, and the size applied is base times current scale, e.g. 20 at scale
     * 0.9 gives 18 sp.
     */
    fun setBaseTextSize(size: Float) {
        textScaleHelper.baseTextSize = size
        textScaleHelper.textSizeUnit = 2
        textScaleHelper.textView.setTextSize(2, size * textScaleHelper.scale)
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 180)
        }
    }
}
