/*
 * News tab label whose text size is managed by a oooOoOoo helper built in init from the same
 * constructor arguments, and which turns bold while selected. The helper is attached when the view
 * enters a window, and its scaleObservable is removed from LinkViewModel.instance.scaleLiveData
 * when it leaves.
 */
package com.vellafen.apiimpl.news.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import O00O0O00.oooO000.oooO000.ooOoo0.textscale.TextScaler as oooOoOoo
import app.deeplink.viewmodel.LinkViewModel

class NewsTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val textHelper: oooOoOoo

    init {
        textHelper = oooOoOoo(this, context, attrs, defStyleAttr)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Edit mode returns early here and on detach, so layout previews never reach the helper or
        // LinkViewModel.
        if (isInEditMode) {
            return
        }

        textHelper.attach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) {
            return
        }
        LinkViewModel.instance.scaleLiveData.removeObserver(textHelper.scaleObservable)
    }

    fun setBaseTextSize(value: Float) {
        textHelper.baseTextSize = value
        textHelper.textSizeUnit = 2
        // Shows the base size times the helper's scale, e.g. 14 at scale 1.2 gives 16.8, using the
        // same unit code 2 stored just above.
        textHelper.textView.setTextSize(2, value * textHelper.scale)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            setTypeface(typeface, Typeface.BOLD)
        } else {
            setTypeface(typeface, Typeface.NORMAL)
        }
    }
}
