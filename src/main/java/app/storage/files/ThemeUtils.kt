/*
 * Resolves the theme's colorPrimary attribute to a resource id, falling back to
 * R.color.colorPrimary when the attribute yields no resource.
 */
package app.storage.files

import android.content.Context
import android.util.TypedValue
import app.storage.R

object ThemeUtils {
    @JvmStatic
    fun resolvePrimaryColor(context: Context): Int {
        val attr = R.attr.colorPrimary
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return if (typedValue.resourceId == 0) {
            R.color.colorPrimary
        } else {
            typedValue.resourceId
        }
    }
}
