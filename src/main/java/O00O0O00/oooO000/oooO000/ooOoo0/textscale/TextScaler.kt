/*
 * Scales a TextView's text size by a global factor held in LinkViewModel.instance.scaleLiveData.
 * The constructor reads the base size from the TextScale styleable. attach subscribes
 * scaleObservable, which sets the size to baseTextSize times the latest scale.
 */
package O00O0O00.oooO000.oooO000.ooOoo0.textscale

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.main.core.common.R
import app.deeplink.viewmodel.LinkViewModel
import androidx.lifecycle.Observer as o0O0OO0O
import androidx.lifecycle.LifecycleOwner as ooO00oO0_2
import app.security.crypto.StringDecoder

class TextScaler(val textView: TextView, context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

    /** 文字尺寸单位 */
    var textSizeUnit = 0

    /** 基础字体大小, 单位PX */
    var baseTextSize = 1f

    /** 文字缩放比例, 默认 1 */
    var scale = 1f

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextScale, defStyleAttr, 0)
        baseTextSize = array.getDimension(R.styleable.TextScale_android_textSize, 0f)
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel base size passes through unconverted.
        textSizeUnit = 0
        array.recycle()
        // Any size below 1 px falls back to the view's current size. For example, a missing
        // attribute reads as 0f, so textView.getTextSize() is used instead.
        if (baseTextSize < 1f) {
            baseTextSize = textView.getTextSize()
        }
    }

    /** 尝试监听全局字体缩放 */
    fun attach() {
        // Only the context itself or its direct baseContext is checked. Any other context gets
        // observeForever, which is not tied to a lifecycle.
        val context = textView.context
        // 从 Context 中找到所在的 FragmentActivity
        val owner: ooO00oO0_2? = if (context is FragmentActivity) {
            context
        } else if (context is ContextWrapper) {
            context.baseContext as? FragmentActivity
        } else {
            null
        }
        if (owner != null) {
            LinkViewModel.instance.scaleLiveData.observe(owner, scaleObservable)
        } else {
            LinkViewModel.instance.scaleLiveData.observeForever(scaleObservable)
        }
    }

    /**
     * Example: a base of 40 px and a scale of 1.5 give 60 px.
     */
    val scaleObservable = o0O0OO0O<Float> { sc ->
        scale = sc
        textView.setTextSize(textSizeUnit, baseTextSize * scale)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 154)
        }
    }
}
