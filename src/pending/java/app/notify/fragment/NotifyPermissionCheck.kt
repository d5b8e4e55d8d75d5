/*
 * Produces a suspend block for a coroutine scope to launch; it polls the app's notification
 * permission and ends after the first check that finds it enabled.
 */
package app.notify.fragment

import app.di.component.baseAppComponent
import app.notification.ui.NotifyPermissionChecker
import app.drawing.shape.storage.EventReporter
import app.security.crypto.StringDecoder
import app.security.crypto.Base64Decryptor
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyCoverFragment
import kotlinx.coroutines.CoroutineScope

// Spins until notifications are enabled, then reports it and notifies the fragment.
fun checkNotifyPermissionBlock(fragment: NotifyCoverFragment): suspend CoroutineScope.() -> Unit = {
    while (true) {
        if (NotifyPermissionChecker.isEnabled(baseAppComponent.app())) {
            EventReporter.report(
                StringDecoder.decode(byteArrayOf(), 165),
                Base64Decryptor.decrypt(byteArrayOf(), 102)
            )
            // The fragment is told only after the event has been reported, and only once, because
            // the loop breaks right after.
            fragment.onNotifyPermissionGranted()
            break
        }
    }
}
