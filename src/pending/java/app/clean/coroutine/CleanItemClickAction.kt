/*
 * Handles a tap on a sorted list entry. It records the entry's extra data through the shared
 * download recorder, then uses ARouter to navigate to a decoded route, passing the entry's type
 * and the fragment's mode as int extras. For entry types 2, 3 and 4 it also sends one analytics
 * event. Each event pairs a type-specific decoded property name with a value chosen from the
 * fragment's mode, read at click time.
 */
package app.clean.coroutine

import app.base.util.core.media.download.DownloadRecorder
import app.analytics.EventTracker
import app.sort.model.SortEntry
import app.security.crypto.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.tx.TxCleanFragment
import app.security.crypto.StringDecoder as StringDecryptor

/**
 * Implements a plain one-argument function, so it can be passed wherever a (SortEntry) -> Unit
 * click callback is expected; it holds the fragment only to read its mode.
 */
class CleanItemClickAction(val fragment: TxCleanFragment) : Function1<SortEntry, Unit> {
    override fun invoke(item: SortEntry) {
        // the shared recorder is created on first use
        if (DownloadRecorder.instance == null) {
            DownloadRecorder.instance = DownloadRecorder(null)
        }
        val recorder = DownloadRecorder.instance!!
        val routePath = StringDecoder.decode(byteArrayOf(), 199)
        // item.extra is asserted non-null, so an entry without extra throws here, before any
        // navigation or tracking happens.
        recorder.record(routePath, item.extra!!)
        val appBuilder = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 20))
        // Both extras are attached to the builder before navigation() runs, so the target receives
        // the entry type and current mode together.
        appBuilder.withInt(StringDecryptor.decrypt(byteArrayOf(), 159), item.type).withInt(StringDecoder.decode(byteArrayOf(), 56), fragment.mode).navigation()
        val type = item.type
        // Types other than 2, 3 and 4 still navigate and record, but send no event.
        when (type) {
            4 -> {
                val mode = fragment.mode
                val propertyName = StringDecoder.decode(byteArrayOf(), 119)
                // Mode 2 and mode 4 each map to their own decoded value, and any other mode, such
                // as 0, takes the default; the same mapping is repeated in every branch.
                val selectedMode = when {
                    mode == 2 -> StringDecryptor.decrypt(byteArrayOf(), 190)
                    mode == 4 -> StringDecryptor.decrypt(byteArrayOf(), 41)
                    else -> StringDecoder.decode(byteArrayOf(), 207)
                }
                EventTracker.track(propertyName, selectedMode)
            }

            3 -> {
                val mode = fragment.mode
                val propertyName = StringDecryptor.decrypt(byteArrayOf(), 11)
                val selectedMode = when {
                    mode == 2 -> StringDecryptor.decrypt(byteArrayOf(), 190)
                    mode == 4 -> StringDecryptor.decrypt(byteArrayOf(), 41)
                    else -> StringDecoder.decode(byteArrayOf(), 207)
                }
                EventTracker.track(propertyName, selectedMode)
            }

            2 -> {
                val mode = fragment.mode
                val propertyName = StringDecoder.decode(byteArrayOf(), 104)
                val selectedMode = when {
                    mode == 2 -> StringDecryptor.decrypt(byteArrayOf(), 190)
                    mode == 4 -> StringDecryptor.decrypt(byteArrayOf(), 41)
                    else -> StringDecoder.decode(byteArrayOf(), 207)
                }
                EventTracker.track(propertyName, selectedMode)
            }

        }
    }
}
