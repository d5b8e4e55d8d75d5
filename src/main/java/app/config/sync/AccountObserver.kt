package app.config.sync

import androidx.lifecycle.Observer

/** Asks ConfigSync for a sync when the account becomes signed in. */
object AccountObserver : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value == true) ConfigSync.sync()
    }
}
