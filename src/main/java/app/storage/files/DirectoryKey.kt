/*
 * A singleton Logger whose tag is the decoded dirName field, read each time the tag is accessed.
 */
package app.storage.files

import app.image.log.Logger
import app.security.crypto.Base64Decryptor

object DirectoryKey : Logger() {
    override val tag: String get() = dirName

    val instance: DirectoryKey get() = this

    @JvmField
    var dirName: String = Base64Decryptor.decryptBase64(ByteArray(0), 104)
}
