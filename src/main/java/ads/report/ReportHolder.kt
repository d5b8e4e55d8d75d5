/*
 * Singleton whose first access runs two helper calls and discards their results.
 */
package ads.report

object ReportHolder {
       init {
             O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 34)
             O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 87)
       }
}
