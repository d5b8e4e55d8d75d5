/*
 * Describes one scene entry: a fixed type, key and path, plus editable text fields, a callback, a
 * timestamp, a category, and pinned and visibility flags, with a text form built from decoded
 * labels.
 */
package app.drawing.shape.model

import app.security.crypto.StringDecoder as StringBuilderDecoder
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as TextDecoder
import com.vellafen.sceneslib.entity.SceneCategory

/**
 * As a data class, equals and hashCode cover every constructor property, including the listener
 * lambda, so two entries holding different lambda instances are unequal; changing any var after
 * insertion into a hashed collection changes its hash.
 */
data class SceneInfo(
    val type: Int,
    val key: String,
    val path: String,
    var subtitle: String,
    var summary: String,
    var author: String,
    var description: CharSequence,
    var label: CharSequence,
    var tag: String = "",
    var listener: (() -> Unit)? = null,
    var timestamp: Long = 0,
    var category: SceneCategory? = SceneCategory.ALL,
    var extra: CharSequence? = null,
    var pinned: Boolean = false,
    val visible: Boolean = true,
    // read by the landing pages: the page title, the scene's order code in exit events, the header's priority text
    var title: String = "",
    var order: String = "",
    var priority: CharSequence = ""
) {
    /**
     * Appends type through visible in declaration order, each after a decoded label; title, order
     * and priority are not appended.
     */
    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), 28)).append(type)
            append(TextDecoder.decode(byteArrayOf(), 161)).append(key)
            append(TextDecoder.decode(byteArrayOf(), 43)).append(path)
            append(StringDecoder.decode(byteArrayOf(), 183)).append(subtitle)
            append(TextDecoder.decode(byteArrayOf(), 98)).append(summary)
            append(TextDecoder.decode(byteArrayOf(), 80)).append(author)
            append(TextDecoder.decode(byteArrayOf(), 99)).append(description)
            append(StringDecoder.decode(byteArrayOf(), 9)).append(label)
            append(StringDecoder.decode(byteArrayOf(), 226)).append(tag)
            append(TextDecoder.decode(byteArrayOf(), 249)).append(listener)
            append(StringDecoder.decode(byteArrayOf(), 247)).append(timestamp)
            append(TextDecoder.decode(byteArrayOf(), 164)).append(category)
            append(TextDecoder.decode(byteArrayOf(), 46)).append(extra)
            append(TextDecoder.decode(byteArrayOf(), 20)).append(pinned)
            append(StringDecoder.decode(byteArrayOf(), 225)).append(visible)
        }
        return StringBuilderDecoder.buildWithTail(byteArrayOf(), 183, builder)
    }
}
