/*
 * Holds a mutable tag made of a key, a title, a version, a description and a link. Two tags count
 * as equal when their keys match under TextUtils.equals. The hash mixes all five fields. toString
 * and hasLink build their fixed text from strings decoded at call time.
 */
package app.model.tag

import android.text.TextUtils
import app.security.crypto.Base64Decryptor.decryptBase64
import app.security.crypto.StringDecoder.appendDecoded as appendClosing
import app.security.crypto.StringDecoder.decodeString

/**
 * TagInfo — etiqueta con clave, título, versión, descripción y enlace.
 * La igualdad solo compara la clave.
 */
class TagInfo(
    var key: String = "",
    var title: String = "",
    var version: Int = 0,
    var description: String = "",
    var link: String = ""
) {
    override fun equals(other: Any?): Boolean {
        // A null other fails the `!is TagInfo` test, so the explicit null check only returns false
        // earlier. TextUtils.equals then compares the two keys.
        return if (other == null || other !is TagInfo) false else TextUtils.equals(other.key, key)
    }

    /**
     * Indica si el enlace contiene el fragmento de referencia.
     */
    fun hasLink(): Boolean = link.contains(decodeString(byteArrayOf(), 237))
    
    /**
     * Starts from the key's hash, then folds in each later field as 31 * result + hash, with Int
     * wrapping on overflow. Example: empty strings and version 2 give 0, 0, 2, 62, then 1922.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + version
        result = 31 * result + description.hashCode()
        result = 31 * result + link.hashCode()
        return result
    }
    
    override fun toString(): String {
        // Each field is preceded by a separator decoded on every call. appendClosing receives the
        // filled builder and returns the final text.
        val sb = StringBuilder()
        sb.append(decryptBase64(byteArrayOf(), 254)).append(this.key)
        sb.append(decodeString(byteArrayOf(), 213)).append(this.title)
        sb.append(decodeString(byteArrayOf(), 247)).append(this.version)
        sb.append(decryptBase64(byteArrayOf(), 103)).append(this.description)
        sb.append(decryptBase64(byteArrayOf(), 106)).append(this.link)
        return appendClosing(byteArrayOf(-25), 206, sb)
    }
}
