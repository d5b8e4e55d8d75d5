package app.console.props

/**
 * Ignores its argument.
 */
internal object ConstantLambda : (Int) -> Unit {
    override fun invoke(o: Int) {}
}
