/*
 * Gson fills this wrapper from a JSON response with a status code, a message, a timestamp and a
 * typed payload.
 */
package app.network.weather.model

import com.google.gson.annotations.SerializedName as ConfigKey

class ApiResponse<T> {
    @ConfigKey("code")
    private var code: Int = 0

    @ConfigKey("message")
    private var message: String = ""

    @ConfigKey("timestamp")
    private var timestamp: String = ""

    @ConfigKey("data")
    var data: T? = null
        private set

    /**
     * Only code 200 counts as success, and the default 0 counts as failure.
     */
    val isSuccess get() = code == 200
    val hasData get() = data != null

    override fun toString(): String {
        // Timestamp is left out of this text.
        return "ResponseWrap(code=$code, message='$message', data=$data)"
    }
}
