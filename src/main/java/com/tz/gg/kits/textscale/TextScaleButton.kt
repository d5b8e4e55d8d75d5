/*
 * Button whose text size follows a shared scale factor through a TextScaler built with this view;
 * the helper is attached when the view joins a window, and its observer is removed from the shared
 * scale LiveData on detach.
 */
package com.tz.gg.kits.textscale

import app.deeplink.viewmodel.LinkViewModel
import O00O0O00.oooO000.oooO000.ooOoo0.textscale.TextScaler

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

class TextScaleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(
    context,
    attrs,
    defStyleAttr
) {

    private val textScaleHelper: TextScaler =
        TextScaler(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            textScaleHelper.attach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Skipped in edit mode so the layout preview never touches the LinkViewModel singleton.
        if (!isInEditMode) {
            LinkViewModel.instance.scaleLiveData
                .removeObserver(textScaleHelper.scaleObservable)
        }
    }

    /**
     * Unit 2 is scaled pixels, and the size shown is base times current scale, e.g. 14 at scale
     * 1.2 gives 16.8 sp.
     */
    fun setBaseTextSize(size: Float) {
        textScaleHelper.baseTextSize = size
        textScaleHelper.textSizeUnit = 2
        textScaleHelper.textView.setTextSize(2, size * textScaleHelper.scale)
    }
}
