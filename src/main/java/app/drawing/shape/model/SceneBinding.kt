/*
 * Pairs a mutable active flag with a MenuItem and a CacheEntry, and renders all three as text
 * through StringDecoder.
 */
package app.drawing.shape.model

import app.media.download.MenuItem
import app.security.crypto.StringDecoder as StringBuilderDecoder
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as TextDecoder

data class SceneBinding(
    var active: Boolean,
    val target: MenuItem,
    val config: CacheEntry,
) {
    /**
     * The three import names all alias one StringDecoder; since active is a var, the output may
     * change between calls.
     */
    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), 89))
            append(active)
            append(TextDecoder.decode(byteArrayOf(), 102)).append(target)
            append(TextDecoder.decode(byteArrayOf(), 7)).append(config)
        }
        return StringBuilderDecoder.buildWithSuffix(byteArrayOf(-26), 207, builder)
    }
}
