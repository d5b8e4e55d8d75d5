/*
 * Shows the app's own launcher icon in a shaped image view unless a config value says otherwise.
 * The decision is made once, in the constructor. A non-empty config string that differs from a
 * decoded reference value hides the view. Otherwise the view stays visible and, if the package
 * manager supplies the icon, displays it.
 */
package com.tz.scenes.impl.ui.popup.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import ads.report.ConfigProvider
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder

class IconImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    init {
        val protocol = ConfigProvider.getString(
            StringDecoder.decode(byteArrayOf(), 225)
        )

        // An empty config value takes the visible branch, so the icon shows by default.
        if (protocol.isNotEmpty() && protocol != ByteStrings.decode(byteArrayOf(), 198)) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            val appIcon = getAppIcon()
            if (appIcon != null) {
                setImageDrawable(appIcon)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAppIcon(): Drawable? {
        try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            return applicationInfo.loadIcon(packageManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
