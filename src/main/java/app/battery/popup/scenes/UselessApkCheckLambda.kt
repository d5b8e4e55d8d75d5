/*
 * Collects scanned APK entries that meet either keep condition, sorts them newest first by
 * timestamp and stores them on the given popup scenes. It then writes the resulting count into the
 * scene content with the count highlighted, and returns true once this completes.
 */
package app.battery.popup.scenes

import android.graphics.Color
import app.storage.scan.ApkFileScanner
import app.cache.entry.FileInfo
import app.crash.EventLogger
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as StringBuilderHelper
import app.di.component.AppComponentHolder
import app.common.widget.text.style.ThemeResolver.PopupMessenger as SpanUtils
import app.security.crypto.StringDecoder as TextDecryptor

class UselessApkCheckLambda(private val scenes: ApkUselessPopupScenes) {
    operator fun invoke(): Boolean {
        val fileItems = ApkFileScanner.scanApks()
        val uselessFileItems = ArrayList<FileInfo>()
        for (apkItem in fileItems) {
            val context = AppComponentHolder.baseAppComponent.context()
            // Any exception from the lookup counts as not enabled, so such items depend only on
            // the time check.
            val enabled = try {
                context.packageManager.getApplicationInfo(apkItem.path, 0).enabled
            } catch (e: Exception) {
                false
            }
            // Difference between now and the item's size field, compared below against a
            // millisecond threshold.
            val timeDiff = System.currentTimeMillis() - apkItem.size
            val tag = TextDecryptor.decrypt(byteArrayOf(), 206)
            val builder = StringBuilder()
            StringBuilderHelper.appendDecodedFlag(byteArrayOf(), 181, builder, enabled)
            EventLogger.logDebug(tag, builder.append(TextDecryptor.decrypt(byteArrayOf(), 63)).append(timeDiff).toString())
            // 259200000 毫秒即 3 天
            val isUseless = enabled || timeDiff > 259200000L
            if (isUseless) {
                uselessFileItems.add(apkItem)
            }
        }
        val sortedList = uselessFileItems.sortedByDescending { it.timestamp }
        scenes.tasks.set(sortedList)
        // The count is read back from the scenes and falls back to 0 when that returns null.
        val uselessCount = scenes.getTasks()?.size ?: 0
        val countText = uselessCount.toString()
        val builder = StringBuilder()
        StringBuilderHelper.appendDecodedText(byteArrayOf(), 111, builder, countText)
        val message = StringBuilderHelper.appendDecodedAndBuild(byteArrayOf(), 237, builder)
        // Only the count text within the message receives the parsed color.
        scenes.getScene().content = (
            SpanUtils.highlight(
                message,
                arrayOf(countText),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 214))
            )
        )
        return true
    }
}
