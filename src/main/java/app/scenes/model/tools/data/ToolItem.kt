/*
 * Tool entry built on AdConfigParcel whose display title and subtitle are chosen from its integer
 * type code. Both are computed on every read from a fixed table of encoded strings, falling back
 * to an empty string for unlisted codes.
 */
package app.scenes.model.tools.data

import android.annotation.SuppressLint
import app.drawing.shape.model.AdConfigParcel
import app.security.crypto.StringDecoder as ByteStrings
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

@SuppressLint("ParcelCreator")
class ToolItem(
    type: Int,
    updateTime: Long = 0,
    reportEnabled: Boolean = false,
    iacEnabled: Boolean = false,
) : AdConfigParcel(
    type,
    updateTime,
    reportEnabled,
    iacEnabled
) {
    /**
     * UI selection flag kept only on this object; it is not passed to the superclass constructor.
     */
    var selected: Boolean = false

    /**
     * Seven codes have a title; 811 and 101 to 104 have a subtitle but get an empty title here.
     */
    val title: CharSequence
        get() {
            return when (type) {
                111 -> ByteStrings.base64decode(byteArrayOf(), 154)
                411 -> ByteStrings.base64decode(byteArrayOf(), 159)
                511 -> ooO0o0oO.oo000oo0(byteArrayOf(), 212)
                711 -> ByteStrings.base64decode(byteArrayOf(), 176)
                211 -> ooO0o0oO.oo000oo0(byteArrayOf(), 222)
                611 -> ooO0o0oO.oo000oo0(byteArrayOf(), 223)
                311 -> ByteStrings.base64decode(byteArrayOf(), 223)
                else -> ""
            }
        }

    /**
     * Twelve codes are listed, so for example type 999 yields an empty subtitle.
     */
    val subtitle: CharSequence
        get() {
            return when (type) {
                611 -> ByteStrings.base64decode(byteArrayOf(), 33)
                411 -> ooO0o0oO.oo000oo0(byteArrayOf(), 235)
                711 -> ooO0o0oO.oo000oo0(byteArrayOf(), 109)
                811 -> ooO0o0oO.oo000oo0(byteArrayOf(), 254)
                211 -> ooO0o0oO.oo000oo0(byteArrayOf(), 8)
                511 -> ooO0o0oO.oo000oo0(byteArrayOf(), 220)
                311 -> ooO0o0oO.oo000oo0(byteArrayOf(), 146)
                111 -> ooO0o0oO.oo000oo0(byteArrayOf(), 183)
                101 -> ooO0o0oO.oo000oo0(byteArrayOf(), 136)
                102 -> ooO0o0oO.oo000oo0(byteArrayOf(), 255)
                103 -> ByteStrings.base64decode(byteArrayOf(), 137)
                104 -> ByteStrings.base64decode(byteArrayOf(), 239)
                else -> ""
            }
        }
}
