package app.console.props

/**
 * Returns the given string unchanged.
 */
internal object StringIdentityLambda : (String) -> String {
    override fun invoke(o: String): String = o
}
