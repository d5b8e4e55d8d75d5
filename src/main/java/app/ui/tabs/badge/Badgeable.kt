/*
 * Lets a tab show a badge either as a count or as a dot.
 */
package app.ui.tabs.badge

interface Badgeable {
    fun setBadge(number: Int)
    fun setBadge(show: Boolean)
}
