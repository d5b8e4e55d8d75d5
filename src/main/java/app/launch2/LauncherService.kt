/*
 * Launcher operations that LauncherDelegate forwards to a service found at runtime, with fallbacks
 * when no service is found.
 */
package app.launch2

import android.app.Activity
import android.content.Context
import android.content.Intent

interface LauncherService {
	fun isReady(): Boolean
	fun release()
	fun getVersion(): String
	fun shouldHandle(activity: Activity): Boolean
	fun startIntent(context: Context, intent: Intent)
	fun reset()
	fun launch(context: Context, intent: Intent)
	fun getLabel(): String
	fun addListener(listener: LaunchListener)
	fun removeListener(listener: LaunchListener)
	fun dispose()
	fun getOptions(): JsResultCallback
	fun setup(context: Context)
}
