/*
 * Reacts to share-flow callbacks. On start it shows a popup. On completion it sends an event with
 * fields taken from the share content. It tracks failures and cancels, and it sends an event when
 * visibility changes. Every event name, key and fixed value comes from a StringDecoder or
 * Base64Decryptor call. The lifecycle callbacks and onAuthorize do nothing.
 */
package app.ads.loader

import android.content.Context
import sdk.share.model.ShareContent
import sdk.share.model.ShareListener
import ad.queue.AdRequest as ShareResult
import app.config.EventDispatcher
import app.kots.startup.ActivityCallback
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder

class LayoutChangeListener : ShareListener {
    override fun onShareStart(context: Context, shareContent: ShareContent) {
        PopupViewModel.show(context)
    }

    override fun onShareCompleted(context: Context, shareContent: ShareContent) {
        // Type 1 picks one of two decoded labels by tag count, with null tags counted as zero:
        // type 1 with two tags gets the second label, and with three or more it gets the first.
        // Any other type gets a third label.
        val typeString = when (shareContent.type) {
            1 -> {
                val tags = shareContent.tags ?: emptyList()
                if (tags.size >= 3) Base64Decryptor.decryptBase64(ByteArray(0), 66) else StringDecoder.decode(ByteArray(0), 233)
            }
            else -> StringDecoder.decode(ByteArray(0), 151)
        }

        // A null account or appId falls back to a decoded default, a null default message is sent
        // as an empty string, and the last entry always carries a fixed decoded value.
        EventDispatcher.dispatchEvent(
            StringDecoder.decode(ByteArray(0), 249),
            mapOf(
                Base64Decryptor.decryptBase64(ByteArray(0), 218) to
                    shareContent.title.toString(),
                Base64Decryptor.decryptBase64(ByteArray(0), 92) to typeString,
                StringDecoder.decode(ByteArray(0), 118) to
                    (shareContent.account?.appId ?: StringDecoder.decode(ByteArray(0), 16)),
                Base64Decryptor.decryptBase64(ByteArray(0), 147) to
                    shareContent.defaultMessage.orEmpty(),
                StringDecoder.decode(ByteArray(0), 45) to
                    StringDecoder.decode(ByteArray(0), 255)
            )
        )
    }

    override fun onShareFailed(context: Context, shareResult: ShareResult) {
        // The tracked string is a hidden one, decoded like every other one
        val bytes = ByteArray(0)
        EventDispatcher.track(StringDecoder.decode(bytes, 195))
    }

    override fun onShareCancelled(context: Context, shareResult: ShareResult) {
        // The tracked string is a hidden one, decoded like every other one
        val bytes = ByteArray(0)
        // After tracking, cancel turns loading off only when the context implements
        // ActivityCallback; any other context is left untouched.
        EventDispatcher.track(StringDecoder.decode(bytes, 66))
        (context as? ActivityCallback)?.setLoading(false)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // One key is sent, and its value is one of two decoded strings chosen by visible.
        EventDispatcher.dispatchEvent(
            Base64Decryptor.decryptBase64(ByteArray(0), 216),
            mapOf(
                StringDecoder.decode(ByteArray(0), 79) to
                    if (visible) StringDecoder.decode(ByteArray(0), 129) else StringDecoder.decode(ByteArray(0), 177)
            )
        )
    }

    override fun onCreate() {

    }

    override fun onResume() {

    }

    override fun onDestroy() {

    }

    override fun onCancel() {

    }

    override fun onAuthorize(context: Context, shareResult: ShareResult) {

    }
}
