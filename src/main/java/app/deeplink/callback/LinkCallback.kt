/*
 * Defines a single no-argument callback, onReady, for implementers.
 */
package app.deeplink.callback

interface LinkCallback {
    fun onReady()
}
