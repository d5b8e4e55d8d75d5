/*
 * Adapts a float callback by passing each value to the tracker's state.
 */
package app.award.info

class ProgressCallbackAdapter(private val outer: ProgressTracker) : (Float) -> Unit {
    override fun invoke(value: Float) {
        outer.state.update(value)
    }
}
