/*
 * Holds a dialog's title, message and host fragment, plus mutable display options that stay zero
 * or false until a caller sets them.
 */
package app.dialog.config

import androidx.fragment.app.Fragment

class DialogConfig(
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val fragment: Fragment
) {
    @JvmField var gravity = 0
    @JvmField var theme = 0
    @JvmField var minHeight = 0
    @JvmField var maxHeight = 0
    @JvmField var isEnabled = false
    @JvmField var isCancelable = false
    @JvmField var iconRes = 0
    @JvmField var visible = false
    @JvmField var paddingTop = 0
    @JvmField var paddingLeft = 0
}
