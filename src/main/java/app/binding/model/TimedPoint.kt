/*
 * TimedPoint stores two mutable integers and a millisecond time. Its equality and hash cover all
 * three, and its toString is built from decoded literals joined with the values.
 */
package app.binding.model

import app.security.crypto.StringDecoder
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder

/**
 * timeMillis defaults to System.currentTimeMillis at the moment the object is built.
 */
class TimedPoint(
  var major: Int = 0,
  var minor: Int = 0,
  var timeMillis: Long = System.currentTimeMillis()
) {
  override fun equals(other: Any?): Boolean {
    if( this === other ) {
      return true
    }
    if (!(other is TimedPoint)) {
      return false
    }
    return( ((major == other.major) &&
        (minor == other.minor)) &&
        (timeMillis == other.timeMillis))
  }

  /**
   * For example, major 1 and minor 2 yield (31 + 2) * 31 = 1023, plus the time's Long hash.
   */
  override fun hashCode(): Int {
    var result = major * 31
    result = ((result + minor) * 31) +
            timeMillis.hashCode()
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder()
        .append(KeyedByteDecoder.decode(byteArrayOf(), 13))
        .append(major)
        .append(StringDecoder.decode(byteArrayOf(), 47))
        .append(minor)
        .append(KeyedByteDecoder.decode(byteArrayOf(), 238))
        .append(timeMillis)
    return Base64Decryptor.closeBuilder(byteArrayOf(), 153, builder)
  }
}
