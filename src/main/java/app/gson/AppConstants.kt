/*
 * Holds a shared empty string array and a mutable flag that starts as false.
 */
package app.gson

internal object AppConstants {

    val EMPTY_STRINGS = arrayOf<String>()
    var initialized: Boolean = false

}
