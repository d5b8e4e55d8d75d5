package app.console.props

/**
 * Ignores its argument.
 */
internal object IntNoopLambda : (Int) -> Unit {
    override fun invoke(o: Int) {}
}
