/*
 * Holds one keyed, timestamped entry with selected and enabled flags and an optional list of
 * SceneBinding children. equals and hashCode compare and mix the same five fields, so two entries
 * with equal fields count as one in hash sets and maps. The three mutable fields also feed
 * hashCode, so changing them while an entry sits in a hash-based collection changes its hash.
 */
package app.drawing.shape.model

import app.security.outline.support.calls.OutlinedCalls
import app.security.crypto.StringDecoder as StringDecryptor
import app.security.crypto.StringDecoder as TextDecryptor

class CacheEntry(
    val key: String,
    val timestamp: Long,
    var selected: Boolean,
    var enabled: Boolean
) {
    // 场景绑定列表，初始为 null
    var children: List<SceneBinding>? = null
    
    override fun toString(): String {
        // Joins a label from each decrypt call with the field after it, then passes the builder to
        // OutlinedCalls.finishString, which produces the returned text.
        val builder = StringBuilder()
            .append(TextDecryptor.decrypt(byteArrayOf(), 165)).append(key)
            .append(StringDecryptor.decrypt(byteArrayOf(), 3)).append(timestamp)
            .append(StringDecryptor.decrypt(byteArrayOf(), 184)).append(selected)
            .append(TextDecryptor.decrypt(byteArrayOf(), 112)).append(enabled)
            .append(StringDecryptor.decrypt(byteArrayOf(), 52)).append(children)
        return OutlinedCalls.finishString(byteArrayOf(), 58, builder)
    }
    
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is CacheEntry) return false
        return key == obj.key && timestamp == obj.timestamp && selected == obj.selected && enabled == obj.enabled && children == obj.children
    }
    
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + timestamp.hashCode()
        // Booleans count as 1 or 0 and a null children list counts as 0. For example, selected
        // true, enabled false and null children add 1, then 0, then 0 after each multiply by 31.
        result = 31 * result + (if (selected) 1 else 0)
        result = 31 * result + (if (enabled) 1 else 0)
        result = 31 * result + (children?.hashCode() ?: 0)
        return result
    }
}
