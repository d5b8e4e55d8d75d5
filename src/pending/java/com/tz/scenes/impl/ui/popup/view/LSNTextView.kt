/*
 * Shows a label made of the bootstrap's lsn value followed by -1 when verified or -0 otherwise,
 * set once at construction.
 */
package com.tz.scenes.impl.ui.popup.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.config.AppBootstrap
import app.security.crypto.StringDecoder

class LSNTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val suff = if (AppBootstrap.isVerified) 1 else 0
        val lsn = AppBootstrap.lsn + "-$suff"
        text = lsn
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a valid
        // color, which makes construction fail.
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 131))
        setTextColor(color)
    }
}
