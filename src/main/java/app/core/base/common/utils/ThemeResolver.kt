package app.core.base.common.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * Host helpers; [PopupViewModel] reads the app's values (ids, key, channel) from the
 * application's manifest meta-data.
 */
object ThemeResolver {

    object PopupViewModel {
        /** The meta-data value under [key] as a string, or [default] when it is absent. */
        @JvmStatic
        fun readString(context: Context, key: String, default: String): String {
            return try {
                val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                info.metaData?.get(key)?.toString() ?: default
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                default
            }
        }
    }
}
