/*
 * Marker interface with one shared no-op implementation, NO_OP_CALLBACK.
 */
package app.launch2

interface JsResultCallback {

    companion object Instances {

        val NO_OP_CALLBACK: JsResultCallback = NoOpCallback()

        class NoOpCallback : JsResultCallback

    }

}
