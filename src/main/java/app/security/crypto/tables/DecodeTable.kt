package app.security.crypto.tables

/** The byte table of [app.security.crypto.Base64Decryptor]: it maps no byte. */
object DecodeTable {
    @JvmField
    val table = IntArray(256).apply { fill(-1) }
}
