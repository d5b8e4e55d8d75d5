/*
 * Implements LinkCallback with an empty onReady, for callers that require some callback.
 */
package app.scenes.stub

import app.deeplink.callback.LinkCallback

class NoOpCallback : LinkCallback {
    override fun onReady() {
    }
}
