package app.device.shell

/**
 * Hex text of bytes, two lower-case digits a byte: the signature check writes its certificate digest with it.
 */
object HexUtil {

    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
