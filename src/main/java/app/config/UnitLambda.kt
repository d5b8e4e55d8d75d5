/*
 * A shared do-nothing callback for callers that need a () -> Unit.
 */
package app.config

object UnitLambda : () -> Unit {
    override fun invoke() {
        // intentional no-op
    }
}
