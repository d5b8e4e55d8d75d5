/*
 * Implements each AdEventListener callback by writing one message to an EventLog logger. Every
 * callback fetches the logger again and decodes its message text through StringDecoder with its
 * own number. No state is kept between calls, so callbacks may arrive in any order.
 */
package app.ad.callback

import app.log.EventLog
import app.security.crypto.StringDecoder as Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder

/**
 * Forwards each ad callback event to the event log.
 */
open class EventDispatcher : AdEventListener {

    override fun onLoaded() {
        // Every callback passes the same decoder call and argument 12, so all events share one
        // logger name.
        val logger: EventLog.Logger = EventLog.getLogger(Base64Decryptor.decryptBase64(byteArrayOf(), 12))
        logger.log(KeyedByteDecoder.decryptString(byteArrayOf(), 53))
    }

    override fun onShow() {
        val logger: EventLog.Logger = EventLog.getLogger(Base64Decryptor.decryptBase64(byteArrayOf(), 12))
        // The show and click messages come from decryptBase64, the method also used for the logger
        // name, while the other events use decryptString.
        logger.log(Base64Decryptor.decryptBase64(byteArrayOf(), 167))
    }

    override fun onClick() {
        val logger: EventLog.Logger = EventLog.getLogger(Base64Decryptor.decryptBase64(byteArrayOf(), 12))
        logger.log(Base64Decryptor.decryptBase64(byteArrayOf(), 117))
    }

    override fun onClose() {
        val logger: EventLog.Logger = EventLog.getLogger(Base64Decryptor.decryptBase64(byteArrayOf(), 12))
        logger.log(KeyedByteDecoder.decryptString(byteArrayOf(), 17))
    }

    override fun onError(code: String) {
        val logger: EventLog.Logger = EventLog.getLogger(Base64Decryptor.decryptBase64(byteArrayOf(), 12))
        // The error code is appended unchanged after the decoded prefix, so an empty code logs
        // only the prefix.
        logger.log(KeyedByteDecoder.decryptString(byteArrayOf(), 146) + code)
    }

    override fun onFinish() {
        val logger: EventLog.Logger = EventLog.getLogger(Base64Decryptor.decryptBase64(byteArrayOf(), 12))
        logger.log(KeyedByteDecoder.decryptString(byteArrayOf(), 244))
    }

    override fun onReward() {
        val logger: EventLog.Logger = EventLog.getLogger(Base64Decryptor.decryptBase64(byteArrayOf(), 12))
        logger.log(KeyedByteDecoder.decryptString(byteArrayOf(), 197))
    }

    override fun onExpose() {
        val logger: EventLog.Logger = EventLog.getLogger(Base64Decryptor.decryptBase64(byteArrayOf(), 12))
        logger.log(KeyedByteDecoder.decryptString(byteArrayOf(), 172))
    }

    companion object
}
