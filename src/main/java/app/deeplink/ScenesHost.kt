/*
 * Declares one argument-less refresh method that implementing classes must supply.
 */
package app.deeplink

interface ScenesHost {
    fun refresh()
}
