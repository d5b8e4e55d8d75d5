package errors.report

/** Receives the errors that are reported through [ErrorReporter]. */
interface ErrorListener {
    fun onError(msg: String?, th: Exception?)
}
