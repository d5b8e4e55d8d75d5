/*
 * Callable that returns EventLog.logger(), calling it anew on every call().
 */
package app.launch2

import app.log.EventLog
import java.util.concurrent.Callable

object ResultCallable : Callable<EventLog.Logger> {

    override fun call(): EventLog.Logger = EventLog.logger()

}
