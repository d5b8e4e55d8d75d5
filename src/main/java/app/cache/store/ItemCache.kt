/*
 * Keeps one shared cache: a map of tab items keyed by their type, plus a Batch config that
 * supplies an integer value per type. The config is built once, on first read, by decoding a text,
 * logging it and parsing it with Gson. A failed parse leaves the config null. The single ItemCache
 * is created lazily in the companion.
 */
package app.cache.store

import app.crash.EventLogger
import app.data.model.Batch
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.tabs.item.TabItem
import com.google.gson.Gson

class ItemCache {

    /**
     * A later addTab with the same type replaces the earlier item.
     */
    val entries: MutableMap<Int, TabItem> by lazy { mutableMapOf() }
    /**
     * The result is kept after the first read, even when it is null, so a failed parse is not
     * retried.
     */
    val config: Batch? by lazy { resolveConfig() }

    private fun resolveConfig(): Batch? {
        val keyContent = KeyedByteDecoder.decode(byteArrayOf(), 64)
        EventLogger.logError(Base64Decryptor.decryptBase64(byteArrayOf(),173), KeyedByteDecoder.decode(byteArrayOf(), 112) + keyContent)
        try {
            // Any Exception thrown here, such as malformed JSON, is printed and leads to the null
            // return below.
            return Gson().fromJson(keyContent, Batch::class.java)

        } catch (error: Exception) {
            error.printStackTrace()
        }
        return null
    }

    fun addTab(item: TabItem) {
        entries[item.type] = item
    }

    fun findValue(type: Int): Int {
        // Yields 0 when config or items is null or no item has this type; with duplicate types the
        // first match wins.
        return config?.items?.find { it.type == type }?.value ?: 0
    }

    companion object {
        init {
            // Decoded at class load; the result is unused.
            KeyedByteDecoder.decode(byteArrayOf(), 99)
        }

        /**
         * Both instance and getInstance() return this one object.
         */
        private val instanceHolder: ItemCache by lazy { ItemCache() }

        /**
         * Renaming the Java getter avoids a clash with the getInstance() function below.
         */
        @get:JvmName("instanceValue")
        val instance: ItemCache
            get() = instanceHolder

        // callers ask for the cache as getInstance()
        fun getInstance(): ItemCache = instanceHolder
    }
}
