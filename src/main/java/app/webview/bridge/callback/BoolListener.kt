/*
 * Functional listener for a single Boolean result, so lambdas convert to it.
 */
package app.webview.bridge.callback

fun interface BoolListener {

    fun onResult(value: Boolean)

}
