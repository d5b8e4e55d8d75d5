/*
 * TextRecord derives its count and flagged values from a defaults bit mask and starts note as
 * null, rather than storing the matching arguments as given. It then compares, hashes and prints
 * all four fields, with null fields counting as hash 0.
 */
package app.binding.model

import app.security.crypto.StringDecoder
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder

class TextRecord(
  var title: String?,
  count: Int?,
  flagged: Boolean,
  note: String?,
  defaults: Int
) {
  // The passed count and note are not stored: count is 0 when bit 2 of defaults is set, else null
  var count: Int? = if ((defaults and 2) != 0) 0 else null
  /**
   * The passed flagged is kept unless bit 4 of defaults is set; for example, defaults 6 gives
   * count 0 and flagged false, while defaults 0 gives count null and keeps the passed flagged.
   */
  var flagged: Boolean = if ((defaults and 4) != 0) false else flagged
  /**
   * The note starts as null on every construction.
   */
  var note: String? = null

  override fun equals(other: Any?): Boolean {
    if( this === other ) {
      return true
    }
    if (!(other is TextRecord)) {
      return false
    }
    return( ((title == other.title) &&
        (count == other.count)) &&
        (flagged == other.flagged)) &&
        (note == other.note)
  }

  override fun hashCode(): Int {
    var result = (title?.hashCode() ?: 0) * 31
    result = (((result + (count?.hashCode() ?: 0)) * 31) +
            (if (flagged) 1 else 0)) * 31 + (note?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder()
        .append(StringDecoder.decode(byteArrayOf(), 221))
        .append(title)
        .append(StringDecoder.decode(byteArrayOf(), 29))
        .append(count)
        .append(KeyedByteDecoder.decode(byteArrayOf(), 8))
        .append(flagged)
        .append(StringDecoder.decode(byteArrayOf(), 220))
        .append(note)
    return Base64Decryptor.finishBuilder(byteArrayOf(3), 42, builder)
  }
}
