/*
 * Opens the app when one of three widget actions arrives, and ignores every other action.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Takes the clicks of the home-screen widgets: a click opens the app. */
class ActionReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION = "app.receiver.action.WIDGET_CLICK"
        const val actionShow = "app.receiver.action.SHOW"
        const val actionBringToFront = "app.receiver.action.BRING_TO_FRONT"
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action !in listOf(ACTION, actionShow, actionBringToFront)) return
        // A package with no launch intent gives null, and then nothing starts.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            // NEW_TASK is needed to start an activity from a receiver's context.
            context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
