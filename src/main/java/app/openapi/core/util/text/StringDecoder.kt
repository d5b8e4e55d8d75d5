/*
 * Rebuilds text from fixed byte tables: each decodeWithKey function builds a new array, passes it
 * to xorDecode with its own key, and turns the result into a String. xorDecode reverses a chained
 * XOR in place, so the array it gets is overwritten. Because every call builds its array anew,
 * repeated calls give the same text and never decode an array twice.
 */
@file:JvmName("StringDecoder")

package app.openapi.core.util.text

/**
 * Every decoder in this file follows the same three steps; only the byte table and the key differ.
 */
fun decodeWithKey202(): String {
    val data = byteArrayOf(171.toByte(), 197.toByte(), 161.toByte(), 211.toByte(), 188.toByte(), 213.toByte(), 177.toByte(), 159.toByte(), 246.toByte(), 152.toByte(), 236.toByte(), 137.toByte(), 231.toByte(), 147.toByte(), 189.toByte(), 220.toByte(), 191.toByte(), 203.toByte(), 162.toByte(), 205.toByte(), 163.toByte(), 141.toByte(), 222.toByte(), 157.toByte(), 207.toByte(), 138.toByte(), 207.toByte(), 129.toByte(), 222.toByte(), 145.toByte(), 223.toByte())
    // The array is changed in place; the return value of xorDecode is ignored here.
    data.xorDecode(202)
    // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
    return String(data)
}
fun decodeWithKey61(): String {
    val data = byteArrayOf(92.toByte(), 42.toByte(), 70.toByte(), 53.toByte(), 80.toByte(), 51.toByte())
    data.xorDecode(61)
    return String(data)
}
fun decodeWithKey55(): String {
    val data = byteArrayOf(85.toByte(), 57.toByte(), 86.toByte(), 53.toByte(), 94.toByte(), 28.toByte(), 101.toByte(), 55.toByte(), 5.toByte())
    data.xorDecode(55)
    return String(data)
}
fun decodeWithKey181(): String {
    val data = byteArrayOf(212.toByte(), 162.toByte(), 206.toByte(), 183.toByte(), 194.toByte(), 172.toByte())
    data.xorDecode(181)
    return String(data)
}
fun decodeWithKey192(): String {
    val data = byteArrayOf(162.toByte(), 206.toByte(), 161.toByte(), 194.toByte(), 169.toByte(), 235.toByte(), 146.toByte(), 192.toByte())
    data.xorDecode(192)
    return String(data)
}
fun decodeWithKey10(): String {
    val data = byteArrayOf(127.toByte(), 17.toByte(), 125.toByte(), 18.toByte(), 113.toByte(), 26.toByte(), 32.toByte(), 83.toByte(), 59.toByte(), 84.toByte(), 35.toByte(), 25.toByte(), 122.toByte())
    data.xorDecode(10)
    return String(data)
}
fun decodeWithKey140(): String {
    val data = byteArrayOf(228.toByte(), 139.toByte(), 230.toByte(), 131.toByte(), 185.toByte(), 202.toByte(), 162.toByte(), 205.toByte(), 186.toByte(), 128.toByte(), 227.toByte(), 140.toByte(), 249.toByte(), 151.toByte(), 227.toByte())
    data.xorDecode(140)
    return String(data)
}
fun decodeWithKey14(): String {
    val data = byteArrayOf(108.toByte(), 0.toByte(), 111.toByte(), 12.toByte(), 103.toByte(), 37.toByte(), 92.toByte(), 14.toByte(), 61.toByte())
    data.xorDecode(14)
    return String(data)
}
/**
 * Decodes in place: each byte is XORed with its predecessor, the first one with [key].
 */
fun ByteArray.xorDecode(key: Int): ByteArray {
    // The loop runs from the end downward because each step needs its predecessor while that
    // predecessor is still encoded. Example with key 0x05 and bytes [0x10, 0x13]: at i = 1, 0x13
    // xor 0x10 = 0x03; then byte 0 becomes 0x10 xor 0x05 = 0x15, so the result is [0x15, 0x03].
    for (i in (size - 1) downTo 1) {
        // Both bytes are widened to Int before the XOR; toByte() keeps only the low eight bits.
        val byteVal = this[i].toInt() xor this[i - 1].toInt()
        this[i] = byteVal.toByte()
    }
    // The array must not be empty: with size 0 the loop does nothing and this index throws. Only
    // the low eight bits of key count after toByte().
    this[0] = (key xor this[0].toInt()).toByte()

    // Returns the same array it was given, not a copy.
    return this
}
fun decodeWithKey115(): String {
    val data = byteArrayOf(49.toByte(), 110.toByte(), 30.toByte(), 113.toByte(), 1.toByte(), 116.toByte(), 4.toByte(), 91.toByte(), 46.toByte(), 93.toByte(), 56.toByte(), 103.toByte(), 4.toByte(), 104.toByte(), 1.toByte(), 98.toByte(), 9.toByte())
    data.xorDecode(115)
    return String(data)
}
fun decodeWithKey219(): String {
    val data = byteArrayOf(62.toByte(), 180.toByte(), 20.toByte(), 252.toByte(), 65.toByte(), 252.toByte(), 25.toByte(), 189.toByte(), 12.toByte(), 228.toByte(), 80.toByte(), 245.toByte(), 26.toByte(), 166.toByte(), 42.toByte(), 194.toByte(), 109.toByte(), 218.toByte(), 61.toByte(), 149.toByte(), 24.toByte(), 253.toByte(), 109.toByte(), 227.toByte(), 6.toByte(), 128.toByte(), 13.toByte(), 229.toByte(), 74.toByte(), 223.toByte())
    data.xorDecode(219)
    return String(data)
}
fun decodeWithKey51(): String {
    val data = byteArrayOf(95.toByte(), 48.toByte(), 83.toByte(), 56.toByte(), 2.toByte(), 113.toByte(), 25.toByte(), 118.toByte(), 1.toByte(), 59.toByte(), 88.toByte(), 55.toByte(), 66.toByte(), 44.toByte(), 88.toByte())
    data.xorDecode(51)
    return String(data)
}
fun decodeWithKey243(): String {
    val data = byteArrayOf(146.toByte(), 252.toByte(), 152.toByte(), 234.toByte(), 133.toByte(), 236.toByte(), 136.toByte(), 166.toByte(), 207.toByte(), 161.toByte(), 213.toByte(), 176.toByte(), 222.toByte(), 170.toByte(), 132.toByte(), 229.toByte(), 134.toByte(), 242.toByte(), 155.toByte(), 244.toByte(), 154.toByte(), 180.toByte(), 231.toByte(), 164.toByte(), 246.toByte(), 179.toByte(), 246.toByte(), 184.toByte(), 231.toByte(), 168.toByte(), 238.toByte(), 168.toByte())
    data.xorDecode(243)
    return String(data)
}
fun decodeWithKey68(): String {
    // Even this three-byte table goes through the full chain: two predecessor XORs, then the key
    // on byte 0.
    val data = byteArrayOf(5.toByte(), 64.toByte(), 19.toByte())
    data.xorDecode(68)
    return String(data)
}
fun decodeWithKey128(): String {
    val data = byteArrayOf(225.toByte(), 143.toByte(), 235.toByte(), 153.toByte(), 246.toByte(), 159.toByte(), 251.toByte(), 213.toByte(), 188.toByte(), 210.toByte(), 166.toByte(), 195.toByte(), 173.toByte(), 217.toByte(), 247.toByte(), 150.toByte(), 245.toByte(), 129.toByte(), 232.toByte(), 135.toByte(), 233.toByte(), 199.toByte(), 132.toByte(), 200.toByte(), 135.toByte(), 212.toByte(), 145.toByte(), 206.toByte(), 157.toByte(), 196.toByte(), 151.toByte(), 195.toByte(), 134.toByte(), 203.toByte(), 148.toByte(), 208.toByte(), 153.toByte(), 216.toByte(), 148.toByte(), 219.toByte(), 156.toByte(), 207.toByte())
    data.xorDecode(128)
    return String(data)
}
fun decodeWithKey1(): String {
    val data = byteArrayOf(67.toByte(), 28.toByte(), 108.toByte(), 3.toByte(), 115.toByte(), 6.toByte(), 118.toByte(), 41.toByte(), 90.toByte(), 46.toByte(), 79.toByte(), 61.toByte(), 73.toByte())
    // Same steps as the other decoders; the key is 1, so byte 0 changes only in its lowest bit.
    data.xorDecode(1)
    return String(data)
}
