/*
 * Builds a singleton whose properties come from StringDecoder, which all three import aliases
 * name. Kotlin runs an object's property initializers and init blocks in written order on first
 * access: moduleName, the first init block, defaultKey, then the second init block.
 */
package ui.dialog

import app.security.crypto.StringDecoder as ByteCipher
import app.security.crypto.StringDecoder as TextCipher
import app.security.crypto.StringDecoder as StringCipher

object StringConstants {

    /**
     * Set before either init block runs, so code inside those blocks can already read it.
     */
    val moduleName = StringCipher.decrypt(byteArrayOf(), 15)

    init {
        // these strings are decoded in place but their values are not kept
        var bytes = byteArrayOf()
        // Each step gives bytes a new array, passes it to decode and then wraps it in a String;
        // only the second argument differs between steps.
        ByteCipher.decode(bytes, 218)
        String(bytes, Charsets.UTF_8)
        bytes = byteArrayOf()
        ByteCipher.decode(bytes, 16)
        String(bytes, Charsets.UTF_8)
        bytes = byteArrayOf()
        ByteCipher.decode(bytes, 16)
        String(bytes, Charsets.UTF_8)
        bytes = byteArrayOf()
        ByteCipher.decode(bytes, 65)
        String(bytes, Charsets.UTF_8)
        bytes = byteArrayOf()
        ByteCipher.decode(bytes, 11)
        String(bytes, Charsets.UTF_8)
        bytes = byteArrayOf()
        ByteCipher.decode(bytes, 141)
        String(bytes, Charsets.UTF_8)
        bytes = byteArrayOf()
        ByteCipher.decode(bytes, 172)
        String(bytes, Charsets.UTF_8)
        bytes = byteArrayOf()
        ByteCipher.decode(bytes, 247)
        String(bytes, Charsets.UTF_8)
        bytes = byteArrayOf()
        ByteCipher.decode(bytes, 149)
        String(bytes, Charsets.UTF_8)
        bytes = byteArrayOf()
        ByteCipher.decode(bytes, 210)
        String(bytes, Charsets.UTF_8)
        bytes = byteArrayOf()
        ByteCipher.decode(bytes, 42)
        String(bytes, Charsets.UTF_8)
        bytes = byteArrayOf()
        ByteCipher.decode(bytes, 201)
        String(bytes, Charsets.UTF_8)
        bytes = byteArrayOf()
        ByteCipher.decode(bytes, 77)
        String(bytes, Charsets.UTF_8)
        bytes = byteArrayOf()
        ByteCipher.decode(bytes, 141)
        String(bytes, Charsets.UTF_8)
        StringCipher.decrypt(byteArrayOf(), 91)
    }

    /**
     * Computed only after the first init block finishes, so an exception thrown there stops the
     * object from initializing and this line is never reached.
     */
    val defaultKey = TextCipher.decrypt(byteArrayOf(), 0)

    init {
        StringCipher.decrypt(byteArrayOf(), 107)
    }

}
