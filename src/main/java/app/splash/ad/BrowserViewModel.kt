/*
 * Turns each ad-load result for the splash fragment into view or observer actions, chosen by the
 * status ordinal. Ordinal 3 paints the ad container white and hides the splash image. Ordinal 4
 * passes -1 to the fragment's observer. Ordinals 6 and 7 pass -3 and -2, then remove the fragment.
 * Any other ordinal does nothing.
 */
package app.splash.ad

import ad.card.model.AdResult
import ad.queue.AdRequest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.media.download.ResultCallback
import app.log.EventLog
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.util.CoroutineUtils

class BrowserViewModel<T> constructor(val fragment: SplashAdFragment) : ResultCallback<AdResult<AdRequest>> {
    override fun accept(o: AdResult<AdRequest>) {
        val result: AdResult<*> = o as AdResult<*>
        // The debug message, a decoded prefix followed by the status, is built only when level 1
        // is loggable.
        if (CoroutineUtils.isLoggable(1)) {
            EventLog.debug(KeyedByteDecoder.StringDecoder.decrypt(ByteArray(0), 76) + result.status)
        }
        // branches keyed by the status enum's ordinal
        when (result.status.ordinal) {
            3 -> {
                fragment.requireBinding().adContainer
                    .background = ColorDrawable(Color.WHITE)
                CoroutineUtils.hideView(
                    fragment.requireBinding().splashImage
                )
            }
            // Ordinal 4 leaves the fragment attached, unlike 6 and 7.
            4 -> {
                SplashAdFragment.getObserver(fragment).notifyResult(-1)
            }
            6 -> {
                SplashAdFragment.getObserver(fragment).notifyResult(-3)
                SplashAdFragment.showAdDialog(fragment)
            }
            7 -> {
                if (CoroutineUtils.isLoggable(3)) {
                    EventLog.warn(Base64Decryptor.decryptBase64(ByteArray(0), 149).toString())
                }
                SplashAdFragment.getObserver(fragment).notifyResult(-2)
                SplashAdFragment.showAdDialog(fragment)
            }
        }
    }
}
