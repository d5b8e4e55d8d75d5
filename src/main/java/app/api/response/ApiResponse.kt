package app.api.response

import com.google.gson.annotations.SerializedName as ConfigKey
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as StringBuilderDecoder
import app.security.crypto.StringDecoder as KeyedByteDecoder

data class ApiResponse<T>(
    @ConfigKey("code") val code: Int = 0,
    @ConfigKey("message") private val message: String = "",
    @ConfigKey("status") private val status: String = "",
    @ConfigKey("data") val data: T? = null,
    @ConfigKey("mT") val msgType: String = ""
) {
    val isSuccess: Boolean get() = code == 200
    val isError: Boolean get() = code == -1
    val isStatusOk: Boolean get() = status == KeyedByteDecoder.decode(byteArrayOf(), 82)

    // Prints only whether data is present, not its contents.
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 170)).append(code)
            .append(StringDecoder.decode(byteArrayOf(), 110)).append(message)
            .append(StringDecoder.decode(byteArrayOf(), 221)).append(status)
            .append(KeyedByteDecoder.decode(byteArrayOf(), 12))
            .append(data != null)
            .append(StringDecoder.decode(byteArrayOf(), 37)).append(msgType)
        return StringBuilderDecoder.decode(byteArrayOf(), 95, builder)
    }

    companion object
}
