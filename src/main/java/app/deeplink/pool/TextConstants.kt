/*
 * Sets up a companion object holding two decoded strings, pf and ps, plus a flag, begin. Kotlin
 * runs the companion's property initializers and init block in declaration order on first access,
 * so pf and ps are assigned before begin's run block executes. Every decode call goes to
 * StringDecoder, since ByteStrings and KeyedBytes are only import aliases of it.
 */
package app.deeplink.pool

import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder as KeyedBytes

/**
 * 文本常量接口
 */
interface TextConstants {

    companion object {

        /**
         * Declared without an initializer, so Kotlin requires the init block below to assign it
         * exactly once.
         */
        val pf: String

        val ps: String

        init {
            // A hidden string, decoded like every other one
            val bs = byteArrayOf()
            // Each decode call receives a byte array and an integer, and the String it returns
            // becomes the field's value.
            pf = StringDecoder.decode(bs, 57)
            val bs1 = byteArrayOf()
            ps = StringDecoder.decode(bs1, 39)
            // Although the alias names differ from here on, each call still dispatches to the same
            // StringDecoder.decode method as the two assignments above.
            ByteStrings.decode(byteArrayOf(), 197)
            ByteStrings.decode(byteArrayOf(), 227)
            KeyedBytes.decode(byteArrayOf(), 103)
            ByteStrings.decode(byteArrayOf(), 168)
            ByteStrings.decode(byteArrayOf(), 28)
            KeyedBytes.decode(byteArrayOf(), 12)
            ByteStrings.decode(byteArrayOf(), 121)
            ByteStrings.decode(byteArrayOf(), 187)
            ByteStrings.decode(byteArrayOf(), 30)
            ByteStrings.decode(byteArrayOf(), 239)
            KeyedBytes.decode(byteArrayOf(), 158)
            KeyedBytes.decode(byteArrayOf(), 221)
            KeyedBytes.decode(byteArrayOf(), 132)
            ByteStrings.decode(byteArrayOf(), 4)
            ByteStrings.decode(byteArrayOf(), 255)
            ByteStrings.decode(byteArrayOf(), 162)
            ByteStrings.decode(byteArrayOf(), 63)
            ByteStrings.decode(byteArrayOf(), 72)
            KeyedBytes.decode(byteArrayOf(), 140)
            KeyedBytes.decode(byteArrayOf(), 237)
            KeyedBytes.decode(byteArrayOf(), 81)
            ByteStrings.decode(byteArrayOf(), 51)
            KeyedBytes.decode(byteArrayOf(), 80)
            KeyedBytes.decode(byteArrayOf(), 86)
        }

        /**
         * Evaluated only after the init block finishes, because it is declared later in the
         * companion, so any decode calls here run second.
         */
        val begin: Boolean = run {
            KeyedBytes.decode(byteArrayOf(), 206)
            ByteStrings.decode(byteArrayOf(), 125)
            KeyedBytes.decode(byteArrayOf(), 194)
            ByteStrings.decode(byteArrayOf(), 10)
            KeyedBytes.decode(byteArrayOf(), 190)
            KeyedBytes.decode(byteArrayOf(), 16)
            KeyedBytes.decode(byteArrayOf(), 5)
            KeyedBytes.decode(byteArrayOf(), 92)
            KeyedBytes.decode(byteArrayOf(), 72)
            KeyedBytes.decode(byteArrayOf(), 168)
            ByteStrings.decode(byteArrayOf(), 29)
            KeyedBytes.decode(byteArrayOf(), 42)
            ByteStrings.decode(byteArrayOf(), 170)
            KeyedBytes.decode(byteArrayOf(), 14)
            ByteStrings.decode(byteArrayOf(), 95)
            KeyedBytes.decode(byteArrayOf(), 239)
            ByteStrings.decode(byteArrayOf(), 3)
            ByteStrings.decode(byteArrayOf(), 180)
            ByteStrings.decode(byteArrayOf(), 167)
            ByteStrings.decode(byteArrayOf(), 59)
            ByteStrings.decode(byteArrayOf(), 6)
            KeyedBytes.decode(byteArrayOf(), 46)
            KeyedBytes.decode(byteArrayOf(), 26)
            KeyedBytes.decode(byteArrayOf(), 63)

            // As the run block's last expression, this becomes begin's value, so begin is always
            // true once initialization completes.
            true
        }
    }
}
