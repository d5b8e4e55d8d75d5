/*
 * Declares an empty interface whose implementers gain no members or behaviour.
 */
package app.media.download

interface MenuMarker {
}
