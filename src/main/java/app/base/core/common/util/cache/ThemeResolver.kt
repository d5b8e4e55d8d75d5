package app.base.core.common.util.cache

/** Value helpers of the device-info cache: [resolve] gives a key that may be missing as a string. */
object ThemeResolver {
    fun resolve(value: String?): String = value ?: ""
}
