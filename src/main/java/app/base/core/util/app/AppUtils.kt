/*
 * Gives the package name of the app context AppContext holds.
 */
package app.base.core.util.app

import app.context.AppContext

object AppUtils {
    fun currentPackageName(): String = AppContext.getContext().packageName
}
