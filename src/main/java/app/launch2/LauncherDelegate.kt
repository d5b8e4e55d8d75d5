/*
 * Forwards each LauncherService call to a service that Router returns for a decoded route. The
 * lookup is repeated on every call and never cached. When no service is found, each query returns
 * false, an empty string or a no-op callback, and the other calls do nothing. The two exceptions
 * are startIntent and launch, which start the activity themselves.
 */
package app.launch2

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.deeplink.Router
import app.security.crypto.Base64Decryptor

object LauncherDelegate : LauncherService {
	override fun isReady(): Boolean {
		return getDelegate()?.isReady() ?: false
	}

	override fun release() {
		getDelegate()?.release()
	}

	override fun getVersion(): String {
		return getDelegate()?.getVersion() ?: ""
	}

	override fun shouldHandle(activity: Activity): Boolean {
		return getDelegate()?.shouldHandle(activity) ?: false
	}

	// Without a registered delegate the activity is started directly.
	override fun startIntent(context: Context, intent: Intent) {
		getDelegate()?.startIntent(context, intent)
		    ?: run {
			    // Starting an activity from a context that is not an Activity needs
			    // FLAG_ACTIVITY_NEW_TASK, and setFlags replaces any flags already set on the
			    // intent.
			    if (context !is Activity) {
				    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			    }
			    context.startActivity(intent)
		    }
	}

	override fun reset() {
		getDelegate()?.reset()
	}

	override fun launch(context: Context, intent: Intent) {
		// The fallback matches startIntent, so both paths behave the same when no delegate exists.
		getDelegate()?.launch(context, intent)
		    ?: run {
			    if (context !is Activity) {
				    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			    }
			    context.startActivity(intent)
		    }
	}

	override fun getLabel(): String {
		return getDelegate()?.getLabel() ?: ""
	}

	override fun addListener(listener: LaunchListener) {
		getDelegate()?.addListener(listener)
	}

	override fun removeListener(listener: LaunchListener) {
		getDelegate()?.removeListener(listener)
	}

	override fun dispose() {
		getDelegate()?.dispose()
	}

	override fun getOptions(): JsResultCallback {
		return getDelegate()?.getOptions() ?: JsResultCallback.NO_OP_CALLBACK
	}

	fun getDelegate(): LauncherService? {
		// A null result passes the nullable cast, but a non-null object of another type throws
		// ClassCastException.
		return Router.navigate(Base64Decryptor.decrypt(byteArrayOf(), 81)) as LauncherService?
	}

	override fun setup(context: Context) {
		getDelegate()?.setup(context)
	}
}
