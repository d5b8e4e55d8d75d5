/*
 * Declares an empty singleton object with no members or state.
 */
package app.ads.guard

object ReportHolder {
}
