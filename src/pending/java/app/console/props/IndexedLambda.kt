/*
 * Maps a RemoteConfig.ConfigItem to one string that joins its label and target with a colon.
 */
package app.console.props

import app.console.config.model.RemoteConfig

/**
 * Formats a [RemoteConfig.ConfigItem] as `label:target`; the shared instances differ only by index.
 */
internal class IndexedLambda(private val targetUrl: Int) : Function1<RemoteConfig.ConfigItem, String> {
    override fun invoke(p1: RemoteConfig.ConfigItem): String {
        // A label "a" with target "b" gives "a:b".
        return "${p1.label}:${p1.target}"
    }

    /**
     * Three shared instances let callers reuse one object instead of creating a new one.
     */
    companion object {
        val ZERO: Function1<RemoteConfig.ConfigItem, String> = IndexedLambda(0)
        val ONE: Function1<RemoteConfig.ConfigItem, String> = IndexedLambda(1)
        val TWO: Function1<RemoteConfig.ConfigItem, String> = IndexedLambda(2)
    }
}
