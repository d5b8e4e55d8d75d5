/*
 * A RuntimeException whose localized message is a decoded prefix followed by the mutable
 * mDetailMessage.
 */
package com.mc.cpyr.guide.config

import app.security.crypto.StringDecoder as KeyedByteDecoder

/**
 * 功能:自定义异常
 *
 */
class BuildException(var mDetailMessage: String) : RuntimeException() {

    private val serialVersionUID: Long = 6208777692136933357L

    /**
     * The string is rebuilt on each call, so later changes to mDetailMessage show up.
     */
    override fun getLocalizedMessage(): String =
        KeyedByteDecoder.decode(byteArrayOf(), 133) + mDetailMessage
}
