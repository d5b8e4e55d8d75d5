/*
 * Holds three mutable strings and builds its text form by placing them between the results of
 * decoder calls, then passing the whole builder through a final decoding join.
 */
package app.assets.model

import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as KeyedByteDecoder

data class Triple( var first: String,
     var second: String,
     var third: String) {

     /**
      * Creates an instance with every field set to an empty string.
      */
     constructor() : this("","","")

     override fun toString(): String {
          val builder = StringBuilder()
               .append(Base64Decryptor.decryptBase64(byteArrayOf(), 184))
               .append(first)
               .append(KeyedByteDecoder.decodeString(byteArrayOf(), 33)).append(second)
               .append(KeyedByteDecoder.decodeString(byteArrayOf(), 40)).append(third)
          return StringDecoder.joinDecoded(byteArrayOf(4), 45, builder)
     }
}
