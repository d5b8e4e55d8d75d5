package com.support.util.helper

import app.security.crypto.StringDecoder

/**
 * Reflective call helper: calls the method of the hidden name, taking one int, on the target.
 */
object SpanHelper {

    fun invokeInt(bytes: ByteArray, key: Int, target: Any, value: Int): Any? =
        target.javaClass.getMethod(StringDecoder.decode(bytes, key), Int::class.javaPrimitiveType)
            .invoke(target, value)
}
