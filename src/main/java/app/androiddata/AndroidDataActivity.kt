/*
 * Shows a dialog-styled screen whose description highlights one phrase. It loads a full sentence
 * and a phrase from resources, finds the phrase inside the sentence, and makes that range larger,
 * colored and bold. Tapping the root layout closes the screen.
 */
package app.androiddata

import app.scenes.LayoutIds
import app.main.module.SceneResourceIds
import app.scenes.ViewIds as ToolsViewModelFactory
import app.drawing.shape.IconRes
import app.security.crypto.StringDecoder as KeyedByteDecoder

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/rp/androidData")
class AndroidDataActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(getDrawable(IconRes.shape_android_data_activity))
        setContentView(LayoutIds.dialog_android_data_activity)
        // Any tap on the root layout finishes the activity.
        findViewById<RelativeLayout>(ToolsViewModelFactory.root_layout).setOnClickListener {
            finish()
        }
        val text =
            findViewById<View>(ToolsViewModelFactory.desc) as TextView
        val s = getString(SceneResourceIds.rp_click_here_and_start)
        val spanStr: String? = getString(SceneResourceIds.rp_boosting)
        // Color.parseColor throws on a string it cannot parse rather than returning 0.
        val spanColor: Int = Color.parseColor(KeyedByteDecoder.decode(byteArrayOf(), 91))
        //得到要显示的字
        val spanText = s

        // 创建一个 SpannableString对象
        val sb = SpannableString(spanText)
        // Styling is applied only when both values pass; otherwise the sentence is shown plain.
        if (spanStr != null && spanColor != 0) {
            val start = s.indexOf(spanStr)
            // indexOf returns -1 when the phrase is absent. Example: in "Tap to start boosting"
            // the phrase "boosting" gives start 13, so the spans cover 13 to 21.
            if (start >= 0) {
                //设置字体大小 true表示前面的字体大小单位为dip
                sb.setSpan(AbsoluteSizeSpan(22, true), start, start + spanStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                //设置字体的颜色
                sb.setSpan(ForegroundColorSpan(spanColor), start, start + spanStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                //设置字体为粗体
                sb.setSpan(StyleSpan(1 ), start, start + spanStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        text.text = sb
    }
}
