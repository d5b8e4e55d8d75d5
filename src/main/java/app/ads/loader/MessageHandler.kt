/*
 * Handles the same share-flow callbacks as LayoutChangeListener, but with its own decoder choices
 * and numbers for each string. On start it shows a popup. On completion it sends an event built
 * from the share content, and it tracks failures and cancels. Unlike LayoutChangeListener, cancel
 * leaves loading state alone and visibility changes send nothing.
 */
package app.ads.loader

import android.content.Context
import sdk.share.model.ShareContent
import sdk.share.model.ShareListener
import ad.queue.AdRequest as ShareResult
import app.config.EventDispatcher
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder

class MessageHandler : ShareListener {
    override fun onShareStart(context: Context, shareContent: ShareContent) {
        PopupViewModel.show(context)
    }

    override fun onShareCompleted(context: Context, shareContent: ShareContent) {
        val typeString = when (shareContent.type) {
            1 -> {
                val tags = shareContent.tags ?: emptyList()
                // Type 1 with three or more tags gets the first decoded label, and with fewer
                // tags, or null tags, it gets the second; any other type gets a third.
                if (tags.size >= 3) StringDecoder.decode(ByteArray(0), 129) else Base64Decryptor.decryptBase64(
                    ByteArray(0), 242)
            }
            else -> Base64Decryptor.decryptBase64(ByteArray(0), 201)
        }

        // A null account or appId falls back to a decoded default, a null default message becomes
        // empty, and the final key always maps to a fixed decoded value.
        EventDispatcher.dispatchEvent(
            StringDecoder.decode(ByteArray(0), 106),
            mapOf(
                Base64Decryptor.decryptBase64(ByteArray(0), 202) to
                    shareContent.title.toString(),
                Base64Decryptor.decryptBase64(ByteArray(0), 171) to typeString,
                Base64Decryptor.decryptBase64(ByteArray(0), 45) to
                    (shareContent.account?.appId ?: StringDecoder.decode(ByteArray(0), 189)),
                Base64Decryptor.decryptBase64(ByteArray(0), 198) to
                    shareContent.defaultMessage.orEmpty(),
                Base64Decryptor.decryptBase64(ByteArray(0), 2) to
                    Base64Decryptor.decryptBase64(ByteArray(0), 231)
            )
        )
    }

    override fun onShareFailed(context: Context, shareResult: ShareResult) {
        // The tracked string is a hidden one, decoded like every other one
        val bytes = ByteArray(0)
        EventDispatcher.track(StringDecoder.decode(bytes, 38))
    }

    override fun onShareCancelled(context: Context, shareResult: ShareResult) {
        // The tracked string is a hidden one, decoded like every other one
        val bytes = ByteArray(0)
        EventDispatcher.track(StringDecoder.decode(bytes, 202))
    }

    /**
     * Left empty, so visibility changes produce no event from this handler.
     */
    override fun onVisibilityChanged(visible: Boolean) {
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
