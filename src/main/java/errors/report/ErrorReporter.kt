package errors.report

/** The app's error report hub: holds the listener that start-up installs to log reported errors. */
object ErrorReporter {
    var listener: ErrorListener? = null
}
