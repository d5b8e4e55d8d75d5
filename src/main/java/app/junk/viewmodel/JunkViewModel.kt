/*
 * Holds the scanned MediaItem list with a running total, publishes that total through
 * totalSizeLive, and builds a RuleSet of named steps over the list. Both itemsOfKind and
 * buildState read items, so they only see entries once setItems has been called. The collecting
 * steps in buildState each filter items by their index value and hand that group to JunkClient.
 */
package app.junk.viewmodel

import androidx.lifecycle.MutableLiveData as oo0o0O0O
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO
import app.util.CoroutineUtils
import app.ui.binding2.BaseViewModel
import app.media.download.MediaItem
import app.junk.client.JunkClient
import app.util.LogUtil
import app.drawing.shape.model.NamedHandler
import app.drawing.shape.model.RuleSet
import app.security.crypto.Base64Decryptor

/**
 * 垃圾清理视图模型
 */
class JunkViewModel : BaseViewModel() {
    /**
     * 扫描项列表
     */
    var items: List<MediaItem>? = null
        /**
         * Items can only be replaced through setItems, which keeps totalSize in step with them.
         */
        private set

    /**
     * 文件总大小
     */
    var totalSize: Long = 0
        private set

    /**
     * 清理垃圾总大小
     */
    val totalSizeLive: oo0o0O0O<Long> = oo0o0O0O()

    companion object {
        init {
            Base64Decryptor.decryptBase64(byteArrayOf(), 82)
        }

        /**
         * 获取指定数据类型的扫描项
         * @param kind 数据类型
         */
        @JvmStatic
        fun itemsOfKind(model: JunkViewModel, kind: Int): List<MediaItem> {
            // Builds a new list of the items whose index equals kind, keeping their order; it is
            // empty when items is null or nothing matches.
            val list = ArrayList<MediaItem>()
            model.items?.forEach {
                if (kind == it.index)
                    list.add(it)
            }
            return list
        }

    }


    /**
     * 设置扫描项列表
     * @param value 扫描项列表
     */
    fun setItems(value: List<MediaItem>?) {
        items = value
        // The total is reset before summing so a second call does not add onto the previous list's
        // total; a null value leaves it at 0.
        totalSize = 0
        value?.forEach {
            // Adds each item's lastModified value, so entries of 10 and 25 give 35.
            totalSize += it.lastModified
            LogUtil.logDebug(
                Base64Decryptor.decryptBase64(byteArrayOf(), 196),
                Base64Decryptor.decryptBase64(byteArrayOf(), 83) + totalSize + Base64Decryptor.decryptBase64(byteArrayOf(), 131) + it.lastModified
            )
        }
        // LiveData.setValue must be called on the main thread, so setItems has to run there too.
        totalSizeLive.setValue(totalSize)
    }


    /**
     * 构建状态
     */
    fun buildState(): RuleSet {
        val list = ArrayList<NamedHandler>()
        // The loading step is added only when there are no items yet, and it comes before the
        // collecting steps.
        if ((items == null) || items!!.isEmpty()) {
            list.add(NamedHandler(Base64Decryptor.decryptBase64(byteArrayOf(), 167), LoadJunkLambda(this)::invoke))
        }
        list.add(NamedHandler(ooO0o0oO.oo000oo0(byteArrayOf(), 11)) {
            // Waits 700 through CoroutineUtils.delay, passes the items with index 1 to JunkClient
            // with a first argument of 1, and returns true; the next two steps do the same for
            // index 4 and then 0.
            CoroutineUtils.delay(700)
            val selected = itemsOfKind(this@JunkViewModel, 1)
            JunkClient.instance.collect(1, selected)
            true
        })
        list.add(NamedHandler(Base64Decryptor.decryptBase64(byteArrayOf(), 190)) {
            CoroutineUtils.delay(700)
            val selected = itemsOfKind(this@JunkViewModel, 4)
            JunkClient.instance.collect(1, selected)
            true
        })
        list.add(NamedHandler(ooO0o0oO.oo000oo0(byteArrayOf(), 81)) {
            CoroutineUtils.delay(700)
            val selected = itemsOfKind(this@JunkViewModel, 0)
            JunkClient.instance.collect(1, selected)
            true
        })
        // The handlers stay in the order they were added: loading, then index 1, 4 and 0.
        return RuleSet(ooO0o0oO.oo000oo0(byteArrayOf(), 250), "", list)
    }


}
