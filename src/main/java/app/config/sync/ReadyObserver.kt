package app.config.sync

import androidx.lifecycle.Observer

/** Asks ConfigSync for a sync when the user's consent (HostApi.observeConsent) becomes true. */
object ReadyObserver : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value == true) ConfigSync.sync()
    }
}
