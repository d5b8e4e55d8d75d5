/*
 * Holds one event to report, with Gson mapping each field to its JSON key. Defaults and the
 * default checks come from helper calls, and equals, hashCode and toString use all four fields.
 */
package ads.report

import com.google.gson.annotations.SerializedName as oooOoOoo

/** 当前要上报事件 */
class ReportEvent(
        @oooOoOoo("atCtr")
        var atCounter: String? = null,
        @oooOoOoo("atTime")
        var atTime: Long = 0L,
        @oooOoOoo("reportCtr")
        var reportCounter: String? = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 101),
        @oooOoOoo("actType")
        var actionType: String = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 206),
) {
    /**
     * atCounter defaults to null, so this compares against a separate helper result, not against
     * the constructor default.
     */
    fun isAtCounterDefault() = atCounter == O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 9)
    /**
     * Compares against an o00oo00O helper result, while reportCounter's constructor default comes
     * from the O00O0O00 helper.
     */
    fun isReportCounterDefault() = reportCounter == o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 250)
    /**
     * Parses actionType as a decimal Int, so "12" gives 12, while "" or "a1" throws and gives 0.
     */
    fun parseActionType() = try {
             actionType.toInt()
       } catch (e: Exception) {
          0
       }

    override fun equals(other: Any?): Boolean {
             if (this === other) return true
             if (other !is ReportEvent) return false

             if (atCounter != other.atCounter) return false
             if (atTime != other.atTime) return false
             if (reportCounter != other.reportCounter) return false
             if (actionType != other.actionType) return false

             return true
       }

    override fun hashCode(): Int {
             // Combines the fields in the same order as equals with multiplier 31, counting null
             // as 0, so equal events get equal hashes.
             var result = atCounter?.hashCode() ?: 0
             result = 31 * result + atTime.hashCode()
             result = 31 * result + (reportCounter?.hashCode() ?: 0)
             result = 31 * result + (actionType?.hashCode() ?: 0)
             return result
       }

    override fun toString(): String {
             // Labels from helper calls precede each field, and the built text goes with 74 to
             // another helper whose result is returned.
             return O00O0O00.o00Ooo.O00O0O00.ooO0o0oO.ooO0o0oO.oOoo0oOo(byteArrayOf(), 74, StringBuilder().apply {
                   append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 131)).append(atCounter)
                   append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 252)).append(atTime)
                   append(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 242)).append(reportCounter)
                   append(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 123)).append(actionType)
             })
       }
}
