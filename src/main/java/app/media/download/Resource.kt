/*
 * Wraps the outcome of an operation as an integer status, an optional message and optional typed
 * data, all exposed as public mutable JVM fields.
 */
package app.media.download

import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder

class Resource<T>(@JvmField var status: Int,
                  @JvmField var message: String? = null, @JvmField var data: T? = null) {


  /**
   * True only when status is 0; any other code, negatives included, counts as not successful.
   */
  val isSuccess
    get() = status == SUCCESS

  override fun equals(other: Any?): Boolean {
    if (this === other)
      return true

    if (other !is Resource<*>)
      return false


    if (status != other.status)
      return false

    if (message != other.message)
      return false

    if (data != other.data)
      return false

    return true
  }

  override fun hashCode(): Int {
    var result = status
    result = 31 * result + (message?.hashCode() ?: 0)
    result = 31 * result + (data?.hashCode() ?: 0)
    return result
  }


  /**
   * Ends with a literal closing parenthesis; a null message or data prints as the text null.
   */
  override fun toString() = KeyedByteDecoder.StringDecoder(byteArrayOf(), 66) + status + Base64Decryptor.decryptBase64(byteArrayOf(), 136) + message + Base64Decryptor.decryptBase64(byteArrayOf(), 189) + data + ")"

  companion object{
    private const val SUCCESS = 0
  }
}
