package app.cleanup.appsize.ui

import androidx.lifecycle.Observer

object NoopObserver : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Only checks that the value is a map; changes are otherwise ignored.
        val checkedMap = value as Map<Int, Any?>?
    }
}
