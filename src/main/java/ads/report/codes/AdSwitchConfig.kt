/*
 * Holds switch and identifier values that Gson reads from JSON keys into private or privately set
 * fields, and exposes them mainly through boolean checks. Each check compares one field with a
 * string produced by StringDecoder at call time, through either decrypt or decryptBase64. The
 * checks differ in how they treat a missing or empty value, so pick the one whose rules fit before
 * reusing it. equals and hashCode cover the same fifteen fields, so two instances parsed from
 * identical JSON are equal and hash alike.
 */
package ads.report.codes

import com.google.gson.annotations.SerializedName as oooOoOoo
import com.google.gson.annotations.SerializedName as ConfigAlias
import app.security.crypto.StringDecoder as TextDecoder
import app.security.crypto.StringDecoder

class AdSwitchConfig {

    /**
     * Setters are private, so values arrive only through Gson's reflective field writes, and the
     * object does not change after parsing.
     */
    @oooOoOoo("tool")
    var toolName: String? = null
        private set

    @ConfigAlias("n1")
    var n1Value: String? = null
        private set

    @ConfigAlias("o1")
    private var o1Value: String? = null

    @oooOoOoo("phone")
    private var phoneNumber: String? = null

    @oooOoOoo("lottery")
    private var lotterySwitch: String? = null

    @oooOoOoo("ggl")
    private var googleSwitch: String? = null

    @oooOoOoo("ccy")
    private var ccyId: String? = null

    @oooOoOoo("yx")
    var yxId: String? = null
        private set

    @oooOoOoo("wd")
    private var wdCode: String? = null

    @oooOoOoo("csy")
    private var csyId: String? = null

    @ConfigAlias("p1")
    private var p1Value: String? = null

    @oooOoOoo("r_enable")
    private var rEnable: String? = null

    @oooOoOoo("r_enable2")
    private var rEnable2: String? = null

    @oooOoOoo("r_report")
    private var rReport: String? = null

    @oooOoOoo("c_enable")
    private var cEnable: String? = null

    /**
     * A missing key counts as valid. An empty string is not turned into null here, so "" must
     * equal the decoded value to pass.
     */
    fun isREnableValid(): Boolean {
        if (rEnable == null) return true
        return rEnable == StringDecoder.decryptBase64(byteArrayOf(), 89)
    }

    /**
     * Follows the same rule as isREnableValid: null passes, and any other value, including "",
     * must match exactly.
     */
    fun isREnable2Valid(): Boolean {
        if (rEnable2 == null) return true
        return rEnable2 == TextDecoder.decrypt(byteArrayOf(), 236)
    }

    /**
     * Unlike the rEnable checks, there is no early true for null. The normalized value is compared
     * directly.
     */
    fun isCsyValid(): Boolean {
        // An empty value is compared as null
        val function = csyId?.ifEmpty {
            null
        }
        return function == TextDecoder.decrypt(byteArrayOf(), 7)
    }

    /**
     * No null check and no empty handling, so a missing key is compared as null rather than
     * passing by default.
     */
    fun isP1Valid(): Boolean {
        return p1Value == TextDecoder.decrypt(byteArrayOf(), 138)
    }

    fun isYxEmpty(): Boolean {
        // A missing or empty value counts as a match
        val function = yxId?.ifEmpty {
            null
        }
        // A non-empty value must equal the decryptBase64 result. Otherwise the elvis gives true.
        return function?.let {
            it == StringDecoder.decryptBase64(byteArrayOf(), 4)
        } ?: true
    }

    /**
     * Strict comparison: "" and null are not normalized, unlike isRReportValid.
     */
    fun isCcyValid(): Boolean {
        return ccyId == TextDecoder.decrypt(byteArrayOf(), 150)
    }

    fun isRReportValid(): Boolean {
        // Like isCsyValid, "" and null are compared as the same value.
        val function = rReport?.ifEmpty {
            null
        }
        return function == TextDecoder.decrypt(byteArrayOf(), 229)
    }

    override fun toString(): String {
        // Labels are decoded again on every call, and ten of the fifteen fields are included. A
        // null field is rendered as the text "null" by Kotlin string concatenation.
        return TextDecoder.decrypt(byteArrayOf(), 90) + toolName +
                StringDecoder.decryptBase64(byteArrayOf(), 75) + n1Value +
                StringDecoder.decryptBase64(byteArrayOf(), 181) + o1Value +
                StringDecoder.decryptBase64(byteArrayOf(), 190) + phoneNumber +
                StringDecoder.decryptBase64(byteArrayOf(), 112) + lotterySwitch +
                StringDecoder.decryptBase64(byteArrayOf(), 246) + googleSwitch +
                TextDecoder.decrypt(byteArrayOf(), 183) + ccyId +
                TextDecoder.decrypt(byteArrayOf(), 158) + yxId +
                StringDecoder.decryptBase64(byteArrayOf(), 92) + p1Value +
                StringDecoder.decryptBase64(byteArrayOf(), 249) + csyId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSwitchConfig) return false

        // Kotlin == is null-safe, so two missing values compare as equal.
        return toolName == other.toolName &&
                n1Value == other.n1Value &&
                o1Value == other.o1Value &&
                phoneNumber == other.phoneNumber &&
                googleSwitch == other.googleSwitch &&
                ccyId == other.ccyId &&
                wdCode == other.wdCode &&
                lotterySwitch == other.lotterySwitch &&
                yxId == other.yxId &&
                p1Value == other.p1Value &&
                csyId == other.csyId &&
                rEnable == other.rEnable &&
                rEnable2 == other.rEnable2 &&
                rReport == other.rReport &&
                cEnable == other.cEnable
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals with multiplier 31, and null adds 0. For example, if
        // every field is null, the result stays 0.
        var result = toolName?.hashCode() ?: 0
        result = result * 31 + (n1Value?.hashCode() ?: 0)
        result = result * 31 + (o1Value?.hashCode() ?: 0)
        result = result * 31 + (phoneNumber?.hashCode() ?: 0)
        result = result * 31 + (googleSwitch?.hashCode() ?: 0)
        result = result * 31 + (ccyId?.hashCode() ?: 0)
        result = result * 31 + (wdCode?.hashCode() ?: 0)
        result = result * 31 + (lotterySwitch?.hashCode() ?: 0)
        result = result * 31 + (yxId?.hashCode() ?: 0)
        result = result * 31 + (p1Value?.hashCode() ?: 0)
        result = result * 31 + (csyId?.hashCode() ?: 0)
        result = result * 31 + (rEnable?.hashCode() ?: 0)
        result = result * 31 + (rEnable2?.hashCode() ?: 0)
        result = result * 31 + (rReport?.hashCode() ?: 0)
        result = result * 31 + (cEnable?.hashCode() ?: 0)
        return result
    }
}
