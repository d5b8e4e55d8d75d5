/*
 * Holds dialog settings in mutable properties tied to a context and fragment, with defaults set
 * where each property is declared.
 */
package ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.fragment.app.Fragment

class DialogConfigBuilder(
    private val context: Context,
    private val fragment: Fragment
) {
    var title: String = ""
    var subtitle: String = ""
    var dismissable: Boolean = false
    var animated: Boolean = false
    var visible: Boolean = true
    var gravity: Int = Gravity.CENTER
    var left = 0
    var top = 0
    var right = 0
    var bottom = 0

    var radius = 0

    /**
     * Writes all four edge values in one call and returns this same builder, so further settings
     * can be chained onto it.
     */
    fun setBounds(left: Int, top: Int, right: Int, bottom: Int): DialogConfigBuilder {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
        return this
    }

}
