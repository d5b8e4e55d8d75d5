/*
 * Snapshot pairs a Metrics with a TimedPoint, so its equality and hash delegate to theirs, and its
 * toString embeds both nested toString results.
 */
package app.binding.model

import app.security.crypto.StringDecoder
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder

class Snapshot(
  val metrics: Metrics,
  val position: TimedPoint
) {
  override fun equals(other: Any?): Boolean {
    if( this === other ) {
      return true
    }
    if (!(other is Snapshot)) {
      return false
    }
    return( (metrics == other.metrics) &&
        (position == other.position))
  }

  /**
   * Combines the parts as the metrics hash * 31 plus the position hash, so the value shifts
   * whenever a mutable field in either part changes.
   */
  override fun hashCode(): Int {
    var result = metrics.hashCode() * 31
    result = (result + position.hashCode())
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder()
        .append(KeyedByteDecoder.decode(byteArrayOf(), 233))
        .append(metrics)
        .append(StringDecoder.decode(byteArrayOf(), 76))
        .append(position)
    return Base64Decryptor.closeBuilder(byteArrayOf(), 95, builder)
  }
}
