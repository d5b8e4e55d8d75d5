/*
 * Mutable plugin settings: a name, a tag, optional share entries and a priority that defaults to
 * 1.
 */
package app.sdk.model

import sdk.share.model.ShareContent

class PluginConfig {
    @JvmField var name: String = ""
    @JvmField var tag: String = ""
    @JvmField var entries: List<ShareContent>? = null
    @JvmField var priority: Int = 1
}
