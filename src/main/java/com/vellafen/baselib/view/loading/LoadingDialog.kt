/*
 * Centered loading dialog, themed with BaseLoadingDialog, that shows a progress layout with an
 * optional message. The message can be set at any time: before onCreate it is only stored, and
 * onCreate re-runs the setter once the text view has been inflated.
 */
package com.vellafen.baselib.view.loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.vellafen.baselib.R

class LoadingDialog : Dialog {

    private var loadingText: TextView? = null
    /**
     * A null or empty value hides the label with GONE, and any other value is shown as its text;
     * views are untouched until onCreate finds loadingText.
     */
    var message: String? = null
        set(value) {
            field = value
            loadingText?.let {
                var visibility = View.GONE
                if (!TextUtils.isEmpty(value)) {
                    visibility = View.VISIBLE
                    loadingText?.text = value
                }
                loadingText?.visibility = visibility
            }
        }

    constructor(context: Context) : super(context, R.style.BaseLoadingDialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window wraps its content and is centered on screen.
        window?.attributes?.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        val view = View.inflate(context, R.layout.base_progress_loading, null)
        loadingText = view.findViewById<TextView>(R.id.loading_text_tv)
        val param = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        param.gravity = Gravity.CENTER
        setContentView(view, param)
        // Re-apply the stored message now that the text view exists
        message = message
    }
}
