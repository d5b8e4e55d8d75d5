/*
 * Does nothing with the Int it receives, so it can serve as a discard handler.
 */
package app.console.props

object IgnoreResultLambda : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
