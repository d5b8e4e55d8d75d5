package com.runtime.reflect.core

import app.security.crypto.StringDecoder

/** Calls a public no-argument member of an object by its hidden name and returns what it gives. */
object RuntimeHelper {
    @JvmStatic
    fun invokeMember(bytes: ByteArray, key: Int, target: Any): Any? =
        target.javaClass.getMethod(StringDecoder.decode(bytes, key)).invoke(target)
}
