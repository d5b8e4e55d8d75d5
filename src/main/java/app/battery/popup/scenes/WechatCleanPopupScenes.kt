/*
 * Builds a popup scene that scans through a lazily created package scan task and shows the summed
 * size of what it found. Each scanned item's timestamp is added to totalSize, and the items are
 * kept for the cleaning step. shouldShow must run first: it resets and fills this state, then
 * rewrites the scene's label and content. isAvailable and the first step from getConfig both read
 * the state from the last scan. createScene formats whatever totalSize holds at the time, which is
 * zero before any scan.
 */
package app.battery.popup.scenes

import android.graphics.Color
import android.text.SpannableString
import app.media.download.MenuItem
import app.scan.task.ScanTask
import app.packagescan.task.PackageScanTask
import app.util.SizeFormatter
import app.module.scenes.R
import app.cache.entry.SceneConfig
import app.cache.entry.SceneTask
import app.cache.entry.Task
import app.scenes.popup.manager.PopupScene
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder as TextOps
import app.security.crypto.StringDecoder
import kotlinx.coroutines.delay

/**
 * 微信清理弹窗
 */
class WechatCleanPopupScenes : PopupScene() {

    /**
     * Created on first use. The scan in shouldShow and the per-item validate call in the first
     * cleaning step share this one instance.
     */
    private val repository: ScanTask by lazy {
        PackageScanTask(
            StringDecoder.decode(byteArrayOf(), 191),
            ByteStrings.decode(byteArrayOf(), 31)
        )
    }
    /**
     * Sum of item.timestamp over items. It is reset together with items in shouldShow and lowered
     * item by item in the first cleaning step.
     */
    private var totalSize = 0L
    private val items = mutableListOf<MenuItem>()

    override fun createScene(): Task {
        val task = Task(
            1,
            StringDecoder.decode(byteArrayOf(), 159),
            ByteStrings.decode(byteArrayOf(), 255),
            "",
            StringDecoder.decode(byteArrayOf(), 11),
            buildSizeTitle(),
            StringDecoder.decode(byteArrayOf(), 15),
            StringDecoder.decode(byteArrayOf(), 204),
            buildSizeMessage()
        )
        // Priority and footer are set after construction, because the constructor call does not
        // take them.
        task.priority = 11
        task.footer = ""
        return task
    }

    override fun getIconResId(): Int {
        return R.drawable.news_icon_pop_wechat
    }

    /**
     * Any exception during the scan or the label update returns false. items and totalSize may
     * then keep partial results, which isAvailable still reads.
     */
    override suspend fun shouldShow(trigger: Any?): Boolean {
        try {
            // 清空之前的扫描数据
            items.clear()
            // Resetting here stops repeated calls from adding onto the previous scan's total.
            totalSize = 0L
            
            // 扫描文件并累计大小
            repository.execute { item ->
                items.add(item)
                totalSize += item.timestamp
            }
            // 更新弹窗内容
            getScene().label = buildSizeTitle()
            getScene().content = buildSizeMessage()
        } catch (e: Exception) {
            return false
        }
        return true
    }
     override fun isAvailable(trigger: Any?): Boolean {
        // The threshold is 20 * 1024 * 1024 = 20,971,520, and the comparison is strict. A total of
        // exactly 20,971,520 returns false, and 20,971,521 returns true.
        return  totalSize > 20 * 1024 * 1024L
     }
    override fun getConfig(): SceneConfig {
        val tasks = ArrayList<SceneTask>()
        tasks.add(
            SceneTask(
                ByteStrings.decode(byteArrayOf(), 221),
                {
                    // 清理扫描到的 items
                    for (item in items) {
                        // items is not cleared here, so the loop subtracts exactly what the last
                        // scan added. totalSize falls back to zero unless the list changed after
                        // the scan.
                        repository.validate(item)
                        totalSize -= item.timestamp
                    }

                    delay(700)

                    true
                }
            )
        )
        tasks.add(
            SceneTask(
                ByteStrings.decode(byteArrayOf(), 165),
                {
                    // The second and third steps only wait 700 ms and report true.
                    delay(700)
                    true
                }
            )
        )
        tasks.add(
            SceneTask(
                ByteStrings.decode(byteArrayOf(), 119),
                {
                    delay(700)
                    true
                }
            )
        )
        return SceneConfig(ByteStrings.decode(byteArrayOf(), 139), "", tasks)

    }

    /**
     * The size text is the formatted value followed directly by its unit. Only its first
     * occurrence in the finished text gets the color and style spans. A parsed color of 0, or a
     * size string not found in the text, returns the span without styling.
     */
    private fun buildSizeTitle(): CharSequence {
        val sizeStr = SizeFormatter.formatValue(totalSize) + SizeFormatter.formatUnit(totalSize)
        val builder = StringBuilder()
        TextOps.appendTitleText(byteArrayOf(), 48, builder, sizeStr)
        val content = TextOps.finishText(byteArrayOf(), 80, builder)
        val color = Color.parseColor(ByteStrings.decode(byteArrayOf(), 116))
        val span = SpannableString(content)
        if (color != 0) {
            // 为大小文字设置颜色与样式
            val start = content.indexOf(sizeStr)
            if (start < 0) {
                return span
            }
            TextOps.setColorSpan(color, span, start, start + sizeStr.length, 33)
            TextOps.setStyleSpan(1, span, start, start + sizeStr.length, 33)
        }
        return span
    }

    /**
     * Follows the same steps as buildSizeTitle but with different decode arguments. If the size
     * text is not found in the message, the text stays plain.
     */
    private fun buildSizeMessage(): CharSequence {
        val sizeStr = SizeFormatter.formatValue(totalSize) + SizeFormatter.formatUnit(totalSize)
        val builder = StringBuilder()
        TextOps.appendMessageText(byteArrayOf(), 57, builder, sizeStr)
        val content = TextOps.finishText(byteArrayOf(), 169, builder)
        val color = Color.parseColor(ByteStrings.decode(byteArrayOf(), 90))
        val span = SpannableString(content)
        if (color != 0) {
            // 为大小文字设置颜色与样式
            val start = content.indexOf(sizeStr)
            if (start < 0) {
                return span
            }
            TextOps.setColorSpan(color, span, start, start + sizeStr.length, 33)
            TextOps.setStyleSpan(1, span, start, start + sizeStr.length, 33)
        }
        return span
    }

    companion object {
        init {
            // 类加载时解码一次，结果未使用
            StringDecoder.decode(byteArrayOf(), 135)
        }
    }
}
