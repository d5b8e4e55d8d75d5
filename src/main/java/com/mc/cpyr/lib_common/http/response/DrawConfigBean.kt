/*
 * Maps a JSON response with an error code, a message and a DrawConfigData payload through Gson's
 * SerializedName keys, and the outer bean is Serializable. The nested DrawConfigData holds mutable
 * login and withdrawal fields. Both classes build toString by joining decoded label strings with
 * field values in a StringBuilder, then hand that builder to a StringDecoder method for the final
 * text.
 */
package com.mc.cpyr.lib_common.http.response

import com.google.gson.annotations.SerializedName
import app.security.crypto.StringDecoder
import app.security.crypto.Base64Decryptor
import java.io.Serializable
import app.security.crypto.StringDecoder as KeyedByteDecoder

/**
 * Every field is nullable, so Gson leaves a missing key as null instead of failing.
 */
data class DrawConfigBean(
    @SerializedName("errmsg") val errmsg: String?,
    @SerializedName("error") val error: Int?,
    @SerializedName("data") val data: DrawConfigData?
) : Serializable {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(KeyedByteDecoder.decode(byteArrayOf(), 9)).append(errmsg)
            .append(Base64Decryptor.decryptBase64(byteArrayOf(), 40)).append(error)
            .append(KeyedByteDecoder.decode(byteArrayOf(), 46))
            .append(data)
        // The result comes from StringDecoder.appendAndBuild on the assembled builder, not from
        // builder.toString().
        return StringDecoder.appendAndBuild(byteArrayOf(), 0x68, builder)
    }

    /**
     * The fields are var, so reassigning one after the object goes into a hash set or map changes
     * its equals and hashCode results.
     */
    data class DrawConfigData(
        @SerializedName("timestamp") var timestamp: String?,
        @SerializedName("loginDays") var loginDays: Int?,
        @SerializedName("descriptionUrl") var descriptionUrl: String?,
        @SerializedName("withdrawActivity") var withdrawActivity: ArrayList<Any>?,
        @SerializedName("withdrawHistory") var withdrawHistory: ArrayList<Any>?,
        @SerializedName("sign") var sign: String?//签名
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
                .append(Base64Decryptor.decryptBase64(byteArrayOf(), 0x6b)).append(timestamp)
                .append(Base64Decryptor.decryptBase64(byteArrayOf(), 0x70)).append(loginDays)
                .append(Base64Decryptor.decryptBase64(byteArrayOf(), 0x66))
                .append(descriptionUrl)
                .append(KeyedByteDecoder.decode(byteArrayOf(), 0x2f)).append(withdrawActivity)
                .append(KeyedByteDecoder.decode(byteArrayOf(), 0x68)).append(withdrawHistory)
                .append(Base64Decryptor.decryptBase64(byteArrayOf(), 0xb7)).append(sign)
            // The text is finished by StringDecoder.appendTailAndBuild, which gets the builder
            // after the sign value.
            return StringDecoder.appendTailAndBuild(byteArrayOf(34), 11, builder)
        }

        /**
         * The comparison covers the same six fields a data class would compare, and the lists
         * compare element by element.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DrawConfigData) return false
            if (timestamp != other.timestamp) return false
            if (loginDays != other.loginDays) return false
            if (descriptionUrl != other.descriptionUrl) return false
            if (withdrawActivity != other.withdrawActivity) return false
            if (withdrawHistory != other.withdrawHistory) return false
            if (sign != other.sign) return false
            return true
        }

        override fun hashCode(): Int {
            var result = timestamp?.hashCode() ?: 0
            // loginDays adds its own value, with null counted as 0, so null and 0 hash alike. For
            // example, a null timestamp and loginDays 3 give 31*0+3 = 3 before the next field is
            // mixed in.
            result = 31 * result + (loginDays ?: 0)
            result = 31 * result + (descriptionUrl?.hashCode() ?: 0)
            result = 31 * result + (withdrawActivity?.hashCode() ?: 0)
            result = 31 * result + (withdrawHistory?.hashCode() ?: 0)
            result = 31 * result + (sign?.hashCode() ?: 0)
            return result
        }

    }

}
