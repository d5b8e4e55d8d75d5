/*
 * Maps an elapsed-time value to a Completable. Values over 1000 log a warning and end as an empty
 * Completable. Otherwise the mapper logs the current time, tracks an event and stores that time
 * under tag. It then returns the repository's update Single flat-mapped through RedPacketDialog2.
 */
package app.config

import app.storage.files.PrefsHelper as PrefsStore
import app.core.framework.base.data.prefs.repo.LoadTimeRepository
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import app.log.EventLog as LayoutChangeListener
import io.reactivex.rxjava3.functions.Function as o0OoOO

class PageLoadMapper<T, R>(
    val tag: String,
) : o0OoOO<Any, Any> {

    override fun apply(elem: Any): Any {
        // The input must be a Long, or the cast throws ClassCastException.
        val elapsed = elem as Long

        // Example: 1500 takes this path, so nothing is stored or tracked.
        if (elapsed > 1000) {
            LayoutChangeListener.logger().warn(Base64Decryptor.decryptBase64(ByteArray(0), 55) + tag + Base64Decryptor.decryptBase64(ByteArray(0), 189) + elapsed)
            return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
        }

        val endMillis = System.currentTimeMillis()
        val logger = LayoutChangeListener.logger()
        logger.info(StringDecoder.decode(ByteArray(0), 15) + tag + StringDecoder.decode(ByteArray(0), 8) + endMillis)

        EventDispatcher.track(StringDecoder.decode(ByteArray(0), 126))
        // Stores the wall-clock end time, not the elapsed value.
        PrefsStore.putLong(tag, endMillis)

        val binding = LoadTimeRepository.getInstance().updateLoadTime(tag, endMillis)
        val mapper = RedPacketDialog2
        return io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable(binding, mapper)
    }
}
