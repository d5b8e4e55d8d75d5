package app.config.remote

import androidx.lifecycle.Observer
import app.log.EventLog

/** Logs each change of the remote switch. */
object RemoteSwitchObserver : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        EventLog.info(value.toString())
    }
}
