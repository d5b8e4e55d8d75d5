/*
 * Drains a shared iterator of MediaItem entries on the main dispatcher. Each entry whose owner
 * label matches media's label is taken out of the view model's filter: its lastModified is
 * subtracted from the timestamp, and it leaves the children list and SelectionStore. The items
 * LiveData is then reset, and a TypedItem with code 2 is posted on EventBus. Loading is hidden
 * once the iterator is exhausted.
 */
package app.media.clean

import app.clean.model.TypedItem
import app.media.download.MediaItem
import app.model.tag.TagRecord
import app.security.crypto.Base64Decryptor
import app.selection.model.SelectionStore
import com.vellafen.module.cyleLor.VideoCleanFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在主线程中遍历 iterator，把标签与 media 相同的条目从当前选中项中移除并发出更新，最后刷新界面
 */
suspend fun removeMedia(
    scanCallback: VideoLoadTask.ScanCallback,
    iterator: Ref.ObjectRef<*>,
    media: TagRecord?
) {
    // Main is required because LiveData.value is set directly and the fragment's UI is touched.
    withContext(Dispatchers.Main) {
        while ((iterator.element as Iterator<*>).hasNext()) {
            val tmp = (iterator.element as Iterator<*>).next() as MediaItem
            // With a null media, every entry is still consumed but none is removed, so the call
            // only ends by hiding loading.
            if (media == null) {
                continue
            }
            val tag = tmp.owner!!
            if (tag.label == media.label) {
                val selectedVideoItem = scanCallback.task.fragment.viewModel.filter

                // 从选中项的 timestamp 中扣除该条目的 lastModified
                selectedVideoItem?.apply {
                    // For example, a timestamp of 5000 and a lastModified of 1200 leave 3800.
                    val targetLong = timestamp
                    timestamp = targetLong - tmp.lastModified
                }

                val filesList = selectedVideoItem?.children
                    ?: throw NullPointerException(
                        Base64Decryptor.decryptBase64(byteArrayOf(), 143)
                    )

                (filesList as MutableList<MediaItem>).remove(tmp)

                scanCallback.task.fragment.viewModel.items
                    .value = selectedVideoItem

                SelectionStore.instance.remove(tmp)
                org.greenrobot.eventbus.EventBus.getDefault().post(
                    TypedItem(2, scanCallback.task.fragment.viewModel.filter!!)
                )
            }
        }
        // This is skipped if any exception above escapes, such as a null owner or filter.
        scanCallback.task.fragment.hideLoading()
    }
}
