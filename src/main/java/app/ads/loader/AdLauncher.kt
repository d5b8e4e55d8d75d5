/*
 * Shows an ad dialog from a FragmentActivity that is alive and resumed, and only logs through
 * EventLogger for any other context. Status results from the dialog go to AdStatusConsumer, which
 * just logs them.
 */
package app.ads.loader

import ad.dialog.AdDialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.crash.EventLogger
import app.media.download.ResultCallback
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Returns without doing anything when the activity is destroyed, finishing or not RESUMED. A null
 * context falls through to the else branch.
 */
internal fun launchAd(context: Context?) {
    if (context is FragmentActivity) {
        if (context.isDestroyed || context.isFinishing) {
            return
        }

        val state = context.lifecycle.currentState
        if (state != Lifecycle.State.RESUMED) {
            return
        }

        // A hidden string, decoded like every other one
        val bytes = byteArrayOf()

        // 构建广告参数并显示广告
        AdDialog.show(
            context,
            AdActivity.AdParams(StringDecoder.decode(bytes, 237)).apply {
                visible = false
            },
            true,
            AdStatusConsumer
        )
    } else {
        // Reached for null or non-FragmentActivity contexts. The context is concatenated into the
        // message, so a null prints as the text null.
        EventLogger.logError(
            StringDecoder.decode(byteArrayOf(), 129),
            Base64Decryptor.decryptBase64(byteArrayOf(), 22) + context + Base64Decryptor.decryptBase64(byteArrayOf(), 131)
        )
    }
}

/**
 * 广告状态消费者
 */
object AdStatusConsumer : ResultCallback<AdStatus> {
    override fun accept(value: AdStatus) {
        val tag = StringDecoder.decode(byteArrayOf(), 155)

        // A hidden string, decoded like every other one
        val bytes = byteArrayOf()

        // Each status value is appended to decoded text and logged. Nothing else is done with it.
        EventLogger.logError(
            tag,
            StringDecoder.decode(bytes, 212) + Base64Decryptor.decryptBase64(byteArrayOf(), 77) + value
        )
    }
}
