/*
 * Reads key/value entries from an XML stream that a subclass supplies, and keeps them both as a
 * list and as a map keyed by tag name. load opens the stream, moves to the first start tag and
 * lets parseEntries turn each child element of the root into an Entry of its tag name and text.
 * getEntries loads lazily while the list is empty and logs any failure. getValue only reads the
 * map, so it finds nothing until a load has run.
 */
package app.assets

import android.content.Context
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.InputStream
import java.io.InputStreamReader
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.security.crypto.StringDecoder
import app.security.crypto.Base64Decryptor
import app.log.EventLog
import app.di.component.AppComponentHolder

abstract class XmlAssetLoader {

    data class Entry(
        var key: String,
        var value: String
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
                .append(Base64Decryptor.decryptBase64(byteArrayOf(), 61)).append(key)
                .append(KeyedByteDecoder.decodeString(byteArrayOf(), 11)).append(value)
            return StringDecoder.buildDecoded(byteArrayOf(), 141, builder)
        }
    }

    /**
     * Looked up from the app component on every access.
     */
    val context: Context
        get() = AppComponentHolder.baseAppComponent.context()
    /**
     * An empty list here makes getEntries try another load.
     */
    private var entries: List<Entry> = ArrayList()

    fun load() {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        // Features must be set before setInput, so this call comes before the input is attached.
        parser.setFeature(
            KeyedByteDecoder.decodeString(byteArrayOf(), 189),
            false
        )
        // Both use blocks close the reader and stream even when parsing throws.
        openStream().use {
            InputStreamReader(
                it,
                Base64Decryptor.decryptBase64(byteArrayOf(), 99)
            ).use { reader ->
                parser.setInput(reader)
                while (parser.next() != XmlPullParser.START_TAG);
                val newEntries = parseEntries(parser)
                // The list and map are swapped under one lock so they reflect the same parse. With
                // duplicate keys the list keeps both, while the map keeps the later entry.
                synchronized(this) {
                    entries = newEntries
                    entryMap.clear()
                    for (e in newEntries) {
                        entryMap[e.key] = e
                    }
                }
            }
        }
    }

    fun parseEntries(parser: XmlPullParser): List<Entry> {
        // Throws unless the parser sits on a start tag named by getRootTag.
        parser.require(XmlPullParser.START_TAG, null, getRootTag())
        val entries = arrayListOf<Entry>()
        var entry: Entry? = null
        while (true) {
            val next = parser.next()
            // For <root><a>1</a><b>2</b></root> the loop ends at </root> with entries a=1 and b=2.
            if (next == XmlPullParser.END_TAG && parser.name == getRootTag()) {
                break
            }
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // 当前entry内嵌套的标签及其子内容一律跳过
                    entry?.let {
                        if (parser.eventType != XmlPullParser.START_TAG) {
                            throw IllegalStateException()
                        }
                        // Skips to the matching end tag by counting depth, so <x><y/></x> returns
                        // to zero at </x>.
                        var depth = 1
                        while (depth != 0) {
                            when (parser.next()) {
                                XmlPullParser.END_TAG -> depth--
                                XmlPullParser.START_TAG -> depth++
                            }
                        }
                    }
                    // 记录标签
                    entry = Entry(parser.name, "")
                }
                // Text outside an open entry, such as whitespace between children, is ignored.
                XmlPullParser.TEXT -> {
                    entry?.let {
                        it.value = parser.text ?: ""
                    }
                }
                // An element without text is added with an empty value.
                XmlPullParser.END_TAG -> {
                    entry?.let {
                        entries.add(it)
                    }
                    entry = null
                }
            }
        }
        return entries
    }

    abstract fun getRootTag(): String
    private val entryMap = HashMap<String, Entry>(16)

    fun getEntries(): List<Entry> {
        // A successful load that finds no entries leaves the list empty, so the next call loads
        // again.
        if (entries.isEmpty()) {
            try {
                load()
            } catch (e: Exception) {
                EventLog.logError(
                    e,
                    StringDecoder.buildDecoded(
                        byteArrayOf(),
                        16,
                        StringBuilder()
                            .append(KeyedByteDecoder.decodeString(byteArrayOf(), 164))
                            .append(getRootTag())
                    )
                )
            }
        }
        return entries
    }

    fun getValue(key: String): String {
        // Unknown keys, or any key before a load, yield an empty string.
        return entryMap[key]?.value ?: ""
    }

    abstract fun openStream(): InputStream

    class AssetFileLoader(
        private val fileName: String,
        private val rootTag: String
    ) : XmlAssetLoader() {
        /**
         * Opens the named asset again on each load.
         */
        override fun openStream() = context.assets.open(fileName)
        override fun getRootTag() = rootTag
    }

    companion object
}
