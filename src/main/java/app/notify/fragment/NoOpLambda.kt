/*
 * A singleton function object that takes no arguments and does nothing when invoked.
 */
package app.notify.fragment

object NoOpLambda : (()-> Unit) {
    override fun invoke(): Unit {}
}
