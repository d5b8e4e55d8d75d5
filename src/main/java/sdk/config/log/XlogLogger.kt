package sdk.config.log

import app.log.EventLog
import app.util.CoroutineUtils
import app.security.crypto.StringDecoder
import app.security.crypto.Base64Decryptor
import app.image.log.LogSink
import com.tencent.mars.xlog.Log
import kotlin.concurrent.read

/**
 * Adapts the [LogSink] interface onto [EventLog].
 *
 * All logs arrive through a single [log] entry point, while EventLog exposes
 * level-specific methods. This adapter forwards each call to the matching EventLog
 * level, preserving the tag and optional throwable.
 *
 * The underlying writer is created lazily on first use.
 */
class XlogLogger : LogSink {

    private val lazyLogHolder = CoroutineUtils.lazyOf { EventLog.create(Base64Decryptor.decryptBase64(byteArrayOf(), 53)) }

    override fun log(level: Int, tag: String, message: String, throwable: Throwable?) {
        when (level) {
            2 -> {
                val writer = logger
                val text = tag + Base64Decryptor.decryptBase64(byteArrayOf(), 190) + message
                EventLog.lock.read { Log.v(writer.tag, text) }
            }
            3 -> logger.debug(tag + Base64Decryptor.decryptBase64(byteArrayOf(), 218) + message)
            4 -> logger.info(tag + Base64Decryptor.decryptBase64(byteArrayOf(), 165) + message)
            5 -> logger.warn(tag + Base64Decryptor.decryptBase64(byteArrayOf(), 52) + message)
            6 -> {
                if (throwable != null) logger.errorWithThrowable(throwable, Base64Decryptor.decryptBase64(byteArrayOf(), 47), tag, message)
                else logger.error(tag + Base64Decryptor.decryptBase64(byteArrayOf(), 202) + message)

            }
            else -> logger.info(tag + StringDecoder.decode(byteArrayOf(), 18) + message)
        }
    }

    val logger: EventLog.Logger
        get() = lazyLogHolder.value
}
