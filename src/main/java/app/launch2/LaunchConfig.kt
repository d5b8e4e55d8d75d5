/*
 * Immutable launch settings that bundle a size, a class supplier, and optional logger and title
 * suppliers with default callables and flags that are false unless set.
 */
package app.launch2

import app.log.EventLog
import java.util.concurrent.Callable

data class LaunchConfig(
	val enabled: Boolean = false,
	val size: IntPair,
	val classFactory: Callable<Class<*>>,
	val factory: Callable<EventLog.Logger> = ResultCallable,
	val reuse: Boolean = false,
	val singleTask: Boolean = false,
	val title: Callable<String> = StringCallable
)
