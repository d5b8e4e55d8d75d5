/*
 * Label holds a weight, a text and a bold flag. Its equality and hash cover all three fields. Its
 * toString joins decoded literal pieces with the field values and then hands the builder to
 * Base64Decryptor.finishBuilder.
 */
package app.binding.model

import app.security.crypto.StringDecoder
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder

class Label(
  var weight: Int = 0,
  val text: String,
  var bold: Boolean = false
) {
  override fun equals(other: Any?): Boolean {
    if( this === other ) {
      return true
    }
    if (!(other is Label)) {
      return false
    }
    return( ((weight == other.weight) &&
        (text == other.text)) &&
        (bold == other.bold))
  }

  /**
   * Folds each field as result * 31 plus the next field, with bold counting as 1 or 0; for
   * example, weight 2 and bold true give (62 + text hash) * 31 + 1.
   */
  override fun hashCode(): Int {
    var result = weight * 31
    result = ((result + text.hashCode()) * 31) +
            (if (bold) 1 else 0)
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder()
        .append(KeyedByteDecoder.decode(byteArrayOf(), 137))
        .append(weight)
        .append(StringDecoder.decode(byteArrayOf(), 245))
        .append(text)
        .append(KeyedByteDecoder.decode(byteArrayOf(), 106))
        .append(bold)
    return Base64Decryptor.finishBuilder(byteArrayOf(-39), 240, builder)
  }
}
