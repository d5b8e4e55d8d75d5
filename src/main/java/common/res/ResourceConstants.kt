package common.res

/** The hex digits of app.storage.files.FileHelper.hashHex. */
object ResourceConstants {
    @JvmField
    val TABLE = "0123456789abcdef".toCharArray()
}
