/*
 * Turns Base64 bytes into raw bytes through a lookup table, then hands those bytes and the pass
 * value to StringDecoder, which produces the returned String. decrypt and the ByteArray receiver
 * extension both go through decryptBase64. The two builder functions skip Base64 and append
 * straight through StringDecoder.appendDecoded. Malformed input ends in an
 * IllegalArgumentException.
 */
package app.security.crypto

import app.security.crypto.tables.DecodeTable

/**
 * Base64 解码器
 */
object Base64Decryptor {

    /** 解密 Base64 编码数据 */
    @JvmStatic
    fun decrypt(src: ByteArray, pass: Int): String = decryptBase64(src, pass)

    // builder forms of the code's hidden strings (the binding models' toString): handed to StringDecoder
    @JvmStatic fun finishBuilder(src: ByteArray, pass: Int, builder: StringBuilder) = StringDecoder.appendDecoded(src, pass, builder)
    @JvmStatic fun closeBuilder(src: ByteArray, pass: Int, builder: StringBuilder) = StringDecoder.appendDecoded(src, pass, builder)

    /**
     * Decodes in a single pass, with shift acting as a state machine. Non-negative table codes are
     * 6-bit values, -2 counts as padding and -1 is skipped. Any other negative code fails the
     * decode.
     */
    @JvmStatic
    fun decryptBase64(src: ByteArray, pass: Int): String {
        val sl = src.size
        // This is an upper bound on the output size, since every 4 input bytes yield at most 3;
        // for example, 8 input bytes allocate 6.
        var dt = ByteArray((sl * 3) / 4)
        val codes = DecodeTable.table
        val start = 0
        val end = start + sl
        var index = start
        var written = 0
        var shift = 0
        var backs = 0
        var ok = true

        // The labelled loop runs only once; the label lets the state checks below jump straight to
        // the failure check.
        loop@ while (true) {
            ok = true
            while (index < end) {
                if (shift == 0) {
                    while (index + 4 <= end) {
                        val first = codes[src[index].toInt() and 0xff]
                        val second = codes[src[index + 1].toInt() and 0xff]
                        val third = codes[src[index + 2].toInt() and 0xff]
                        val fourth = codes[src[index + 3].toInt() and 0xff]
                        // For codes 1, 2, 3, 4 this gives 0x420C4, which is written as the bytes
                        // 0x04, 0x20, 0xC4.
                        val wd = (first shl 18) or (second shl 12) or (third shl 6) or fourth
                        // A negative code keeps wd negative, so padding or skipped bytes drop to
                        // the per-byte path below.
                        if (wd < 0) break
                        dt[written + 2] = wd.toByte()
                        dt[written + 1] = (wd shr 8).toByte()
                        dt[written] = (wd shr 16).toByte()
                        written += 3
                        index += 4
                    }
                    if (index >= end) break
                }

                val sx = index++
                val c = codes[src[sx].toInt() and 0xff]
                // shift counts the codes held in backs for the current group. A value of 4 means
                // one padding byte followed two codes, and 5 means padding is complete, so only
                // skipped bytes may follow.
                when (shift) {
                    0 -> if (c >= 0) {
                        shift++; backs = c
                    } else if (c != -1) { ok = false; break@loop }
                    1 -> if (c >= 0) {
                        val bits = backs shl 6 or c
                        shift++; backs = bits
                    } else if (c != -1) { ok = false; break@loop }
                    2 -> if (c >= 0) {
                        val bits = backs shl 6 or c
                        shift++; backs = bits
                    } else if (c == -2) {
                        // Two codes hold 12 bits, and their top 8 bits form the single output
                        // byte.
                        dt[written++] = (backs shr 4).toByte()
                        shift = 4
                    } else if (c != -1) { ok = false; break@loop }
                    3 -> if (c >= 0) {
                        val bits = backs shl 6 or c
                        dt[written + 2] = bits.toByte()
                        dt[written + 1] = (bits shr 8).toByte()
                        dt[written] = (bits shr 16).toByte()
                        written += 3; shift = 0
                    } else if (c == -2) {
                        // Three codes hold 18 bits; dropping the low 2 bits leaves two bytes.
                        dt[written + 1] = (backs shr 2).toByte()
                        dt[written] = (backs shr 10).toByte()
                        written += 2; shift = 5
                    } else if (c != -1) { ok = false; break@loop }
                    4 -> if (c == -2) {
                        shift++
                    } else if (c != -1) { ok = false; break@loop }
                    5 -> if (c != -1) { ok = false; break@loop }
                }
            }

            // If the input ends mid-group without padding, 2 or 3 held codes still yield bytes. A
            // single leftover code, or only one of two padding bytes, fails.
            if (shift != 1) {
                if (shift == 2) {
                    dt[written++] = (backs shr 4).toByte()
                } else if (shift == 3) {
                    dt[written++] = (backs shr 10).toByte()
                    dt[written++] = (backs shr 2).toByte()
                } else if (shift == 4) {
                    ok = false
                }
            } else {
                ok = false
            }
            break
        }

        if (!ok) {
            throw IllegalArgumentException("")
        }
        // Padding and skipped bytes leave the output shorter than the bound, so it is trimmed; 8
        // bytes ending in two padding bytes give 4 bytes, not 6.
        if (written != dt.size) {
            val temp = ByteArray(written)
            dt.copyInto(temp, 0, 0, written)
            dt = temp
        }

        return StringDecoder.decrypt(dt, pass)
    }

    // The signature check's receiver form (`byteArrayOf().decryptBase64(key)` inside `Base64Decryptor.run`)
    @JvmName("decryptBase64Receiver") fun ByteArray.decryptBase64(key: Int): String = decryptBase64(this, key)
}
