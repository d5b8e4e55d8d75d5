/*
 * Holds a JSON-mapped configuration of up to four tabs, each an optional SdkParams record that
 * Gson reads under the keys tab1 to tab4. SdkParams carries five string fields. Its equals and
 * hashCode look only at type, sdkType, sdkAppid and sdkCode, so two records that differ only in
 * promoteId count as equal. Its toString interleaves labels from StringDecoder and Base64Decryptor
 * with the field values.
 */
package ads.report.codes

import com.google.gson.annotations.SerializedName as ConfigKey
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as StringBuilderHelper
import app.security.crypto.StringDecoder

class BrowserChromeClient {
    /**
     * A tab stays null when its key is absent from the parsed JSON, so readers must null-check
     * every tab before use.
     */
    @field:ConfigKey("tab1")
    val firstTab: SdkParams? = null

    @field:ConfigKey("tab4")
    val fourthTab: SdkParams? = null

    @field:ConfigKey("tab2")
    val secondTab: SdkParams? = null

    @field:ConfigKey("tab3")
    val thirdTab: SdkParams? = null

    class SdkParams {
        @field:ConfigKey("type")
        val type: String = ""

        @field:ConfigKey("sdkType")
        val sdkType: String = ""

        @field:ConfigKey("sdkAppid")
        val sdkAppid: String = ""

        @field:ConfigKey("sdkCode")
        val sdkCode: String = ""

        @field:ConfigKey("promoteld")
        val promoteId: String = ""

        /**
         * Compares the same four fields that hashCode combines, which keeps equal records in the
         * same bucket when they are used as map keys or set members.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is SdkParams) {
                return super.equals(other)
            }

            return (this.type == other.type &&
                    this.sdkType == other.sdkType &&
                    this.sdkAppid == other.sdkAppid &&
                    this.sdkCode == other.sdkCode)
        }

        /**
         * Standard 31-multiplier fold: with field hash codes h1 to h4 the result is
         * ((h1*31+h2)*31+h3)*31+h4, wrapping silently on Int overflow.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 45)).append(type)
                .append(StringDecoder.decode(byteArrayOf(), 15)).append(sdkType)
                .append(Base64Decryptor.decryptBase64(byteArrayOf(), 53)).append(sdkAppid)
                .append(Base64Decryptor.decryptBase64(byteArrayOf(), 70)).append(sdkCode)
                .append(StringDecoder.decode(byteArrayOf(), 169)).append(promoteId)
            // The accumulated text goes to buildWithSuffix with its own byte array and key, and
            // that call's result is returned rather than the builder's text.
            return StringBuilderHelper.buildWithSuffix(byteArrayOf(79, 102), 104, builder)
        }
    }

    companion object {
        /**
         * Runs these six decode calls once, when the class is initialized.
         */
        init {
            Base64Decryptor.decryptBase64(byteArrayOf(), 199)
            StringDecoder.decode(byteArrayOf(), 97)
            StringDecoder.decode(byteArrayOf(), 213)
            StringDecoder.decode(byteArrayOf(), 6)
            Base64Decryptor.decryptBase64(byteArrayOf(), 151)
            Base64Decryptor.decryptBase64(byteArrayOf(), 226)
        }
    }
}
