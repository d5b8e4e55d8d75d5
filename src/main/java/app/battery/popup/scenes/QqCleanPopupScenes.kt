/*
 * Runs a package scan that collects items and sums their timestamp values into totalSize, then
 * shows a popup whose label and content state that total as a formatted size, with the size text
 * coloured and bolded. shouldShow must run first, since it resets and refills items and totalSize,
 * which the description, summary, isAvailable and the first config step all read. The first config
 * step passes each item to validate and subtracts it from the total, while the other steps only
 * pause.
 */
package app.battery.popup.scenes

import android.graphics.Color
import android.text.SpannableString
import app.cache.entry.SceneConfig
import app.cache.entry.SceneTask
import app.cache.entry.Task
import app.lifecycle.DrawableResources
import app.media.download.MenuItem
import app.packagescan.task.PackageScanTask
import app.scan.task.ScanTask
import app.scenes.popup.manager.PopupScene
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as TextHelpers
import app.util.SizeFormatter
import app.security.crypto.StringDecoder as KeyedByteDecoder
import kotlinx.coroutines.delay

class QqCleanPopupScenes : PopupScene() {

    /**
     * Built lazily once per instance and shared by the scan in shouldShow and the removal step in
     * getConfig.
     */
    private val itemCache: ScanTask by lazy {
        PackageScanTask(StringDecoder.decode(byteArrayOf(), 24), StringDecoder.decode(byteArrayOf(), 140))
    }
    private val items = mutableListOf<MenuItem>()
    private var totalSize: Long = 0

    override suspend fun shouldShow(context: Any?): Boolean {
        return try {
            // Resetting first keeps repeated calls from counting items twice; if the scan throws,
            // false is returned and items keeps whatever was added before the failure.
            items.clear()
            totalSize = 0L
            itemCache.execute {
                items.add(it)
                totalSize += it.timestamp
            }
            // Label and content are rebuilt after the scan so they show the new total.
            getScene().label = buildDescription()
            getScene().content = buildSummary()
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun getIconResId(): Int {
        return DrawableResources.news_icon_pop_qq
    }

    override fun getConfig(): SceneConfig {
        val steps = arrayListOf(
            SceneTask(KeyedByteDecoder.decrypt(byteArrayOf(), 164)) {
                // Removes every collected item and takes its size off the total.
                for (item in items) {
                    itemCache.validate(item)
                    totalSize -= item.timestamp
                }
                // Each of the three steps waits 700 ms, so the sequence takes at least 2.1
                // seconds.
                delay(700)
                true
            },
            SceneTask(StringDecoder.decode(byteArrayOf(), 183)) { delay(700); true },
            SceneTask(KeyedByteDecoder.decrypt(byteArrayOf(), 194)) { delay(700); true }
        )
        return SceneConfig(StringDecoder.decode(byteArrayOf(), 224), "", steps)
    }

    /**
     * The texts use totalSize as it stands when this is called, so they are only current after
     * shouldShow has run.
     */
    override fun createScene(): Task {
        return Task(
            1,
            KeyedByteDecoder.decrypt(byteArrayOf(), 194),
            KeyedByteDecoder.decrypt(byteArrayOf(), 195),
            "",
            KeyedByteDecoder.decrypt(byteArrayOf(), 33),
            buildDescription(),
            StringDecoder.decode(byteArrayOf(), 228),
            KeyedByteDecoder.decrypt(byteArrayOf(), 129),
            buildSummary()
        ).apply {
            priority = 19
            setFooter("")
        }
    }

    private fun buildDescription(): CharSequence {
        // Value and unit are joined into one string, which is also the key that spannable searches
        // for in the decoded text.
        val size = SizeFormatter.formatValue(totalSize) + SizeFormatter.formatUnit(totalSize)
        val sb = StringBuilder()
        TextHelpers.appendDecoded(byteArrayOf(), 232, sb, size)
        val text = TextHelpers.readDecoded(byteArrayOf(), 151, sb)
        // Color.parseColor throws IllegalArgumentException on an unparsable string; inside
        // shouldShow that makes it return false.
        return text.spannable(
            size,
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 98))
        )
    }

    private fun buildSummary(): CharSequence {
        val size = SizeFormatter.formatValue(totalSize) + SizeFormatter.formatUnit(totalSize)
        val sb = StringBuilder()
        TextHelpers.appendDecoded(byteArrayOf(), 96, sb, size)
        val text = TextHelpers.readDecodedAlt(byteArrayOf(), 95, sb)
        return text.spannable(
            keys = *arrayOf(size),
            color = Color.parseColor(KeyedByteDecoder.decrypt(byteArrayOf(), 212))
        )
    }

    // Colours and bolds each key found in the text; stops at the first key that is missing.
    private fun String.spannable(vararg keys: String?, color: Int): SpannableString {
        val string = SpannableString(this)
        // A colour of 0 skips every span and returns the plain text.
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = indexOf(key)
                    if (start < 0) {
                        return string
                    }
                    TextHelpers.setColorSpan(color, string, start, key.length + start, 33)
                    TextHelpers.setStyleSpan(1, string, start, key.length + start, 33)
                }
            }
        }
        return string
    }

    override fun isAvailable(context: Any?): Boolean {
        // The limit is 20 × 1024 × 1024 = 20,971,520, so a total of exactly that returns false and
        // one more returns true.
        return totalSize > 20 * 1024 * 1024
    }

    companion object {
        init {
            // Decodes one string when the class loads; the result is not used.
            StringDecoder.decode(byteArrayOf(), 209)
        }
    }
}
