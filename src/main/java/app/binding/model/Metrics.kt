/*
 * Metrics holds a creation timestamp, a size and three mutable dimensions. Equality and hashing
 * use all five fields, and toString interleaves decoded literals with the values before calling
 * Base64Decryptor.finishBuilder.
 */
package app.binding.model

import app.security.crypto.StringDecoder
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder
import java.util.Date

/**
 * The timestamp defaults to the current time at construction, so two default-built instances
 * created in different milliseconds are unequal.
 */
class Metrics(
  val timestamp: Long = Date().time,
  val size: Int = 50,
  var width: Int = 0,
  var height: Int =0,
  var depth: Int = 0
) {
  override fun equals(other: Any?): Boolean {
    if( this === other ) {
      return true
    }
    if (!(other is Metrics)) {
      return false
    }
    return( (((timestamp == other.timestamp) &&
        (size == other.size)) &&
        (width == other.width)) &&
        (height == other.height)) &&
        (depth == other.depth)
  }

  /**
   * Each field is folded as result * 31 plus the field, starting from the timestamp's Long hash.
   */
  override fun hashCode(): Int {
    var result = timestamp.hashCode() * 31
    result = ((((((result + size) * 31) + width) * 31) +
            height) * 31) + depth
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder()
        .append(StringDecoder.decode(byteArrayOf(), 203))
        .append(timestamp)
        .append(KeyedByteDecoder.decode(byteArrayOf(), 49))
        .append(size)
        .append(StringDecoder.decode(byteArrayOf(), 26))
        .append(width)
        .append(StringDecoder.decode(byteArrayOf(), 23))
        .append(height)
        .append(KeyedByteDecoder.decode(byteArrayOf(), 84))
        .append(depth)
    return Base64Decryptor.finishBuilder(byteArrayOf(37), 12, builder)
  }
}
