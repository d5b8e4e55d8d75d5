/*
 * Holds a mutable volume level and an optional MenuSection effect, with equality and hashing over
 * both fields and a text form built from decoder calls.
 */
package app.media.download

import app.security.crypto.StringDecoder as SpanHelper
import app.security.crypto.StringDecoder as KeyedByteDecoder

class AudioSettings(var volume: Int = 100,
                    var effect: MenuSection? = null) {


  /**
   * Two null effects count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other)
      return true

    if (other !is AudioSettings)
      return false


    if (volume != other.volume)
      return false

    if (effect != other.effect)
      return false

    return true
  }

  override fun hashCode(): Int {
    var result = volume
    // Example: volume 100 with a null effect hashes to 31*100+0 = 3100.
    result = 31 * result + (effect?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder()
        .append(KeyedByteDecoder.StringDecoder(byteArrayOf(), 204)).append(volume)
        .append(KeyedByteDecoder.StringDecoder(byteArrayOf(), 226)).append(effect)
    return SpanHelper.appendAndBuild(byteArrayOf(48), 25, builder)
  }
}
