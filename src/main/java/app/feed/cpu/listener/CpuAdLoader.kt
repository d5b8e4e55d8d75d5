/*
 * Turns content results from the Baidu NativeCPUManager SDK into ShareContent items and delivers
 * them to a ResultCallback wrapped in Resource. CpuAdListener receives the load outcome:
 * onAdLoaded maps each IBasicCPUData to a ShareContent, and onAdError passes on the SDK's error
 * code. Between these two methods, only the first call reaches the callback. On success the
 * Resource code is 0, on an empty list it is 1, and on error it is the SDK's code. The other
 * listener methods only log. NativeStatusCallback is bound to one slot id and one item, and it
 * forwards one chosen performance action to the listener that FragmentRegistry holds for that
 * slot.
 */
package app.feed.cpu.listener

import android.content.Context
import app.media.download.Resource
import app.media.download.ResultCallback
import ad.queue.AdRequest
import app.image.log.Logger as FeedLogger
import app.ui.fragment.FragmentRegistry
import sdk.share.model.AccountKey
import sdk.share.model.ShareContent
import sdk.share.model.ShareListener
import app.security.crypto.StringDecoder as DecodedAppender
import app.security.crypto.StringDecoder as StringCipher
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import app.security.crypto.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

object CpuAdLoader {

    /**
     * Runs once, when CpuAdLoader is first accessed, and its result is discarded.
     */
    init {
        StringDecoder.decode(byteArrayOf(), 117)
    }

    /**
     * Every item this listener produces gets loader as its account, and every outcome goes to
     * callback at most once.
     */
    class CpuAdListener(
        private val loader: AccountKey,
        private val callback: ResultCallback<Resource<List<ShareContent>>>
    ) : NativeCPUManager.CPUAdListener {
        // Only the first result (success or error) is delivered to the callback
        private val responded = AtomicBoolean(false)

        override fun onAdLoaded(ads: MutableList<IBasicCPUData>) {
            // The response is claimed before any mapping work. If onAdError already answered, this
            // whole load result is dropped without delivery.
            if (!responded.compareAndSet(false, true)) return
            if (ads.isEmpty()) {
                // An empty SDK list is reported as code 1 with no item list, not as a success with
                // zero items.
                callback.accept(Resource(1, StringDecoder.decode(byteArrayOf(), 28)))
                return
            }
            val items = ArrayList<ShareContent>()
            if (ads.isNotEmpty()) {
                for (ad in ads) {
                    FeedLogger.log(
                        StringCipher.decrypt(byteArrayOf(), 170),
                        StringDecoder.decode(byteArrayOf(), 231) + ad.title + StringDecoder.decode(byteArrayOf(), 33) + ad.type
                    )
                    val rawType = ad.type
                    // Ads of this one type are skipped while the registry's enabled flag is false.
                    // The delivered list can therefore be shorter than ads, or even empty.
                    if (rawType == StringCipher.decrypt(byteArrayOf(), 160) && !FragmentRegistry.getInstance().enabled) {
                        continue
                    }
                    val item = ShareContent()
                    item.title = ad.title
                    item.caption = ad.desc
                    item.subtitle = ad.author
                    item.imageUrl = ad.updateTime
                    item.source = ad.contentClickUrl
                    item.defaultMessage = StringDecoder.decode(byteArrayOf(), 121)
                    item.enabled = ad.isNeedDownloadApp
                    item.linkUrl = ad.baiduLogoUrl
                    item.channel = ad.brandName
                    ad.hotId
                    item.shareText = ad.hotWord
                    val image = ad.image
                    if (image != null) {
                        StringDecoder.decode(byteArrayOf(), 63) + image
                    }
                    ad.score
                    item.account = loader
                    // Map the content type reported by the SDK to the item's layout type
                    when (rawType) {
                        StringDecoder.decode(byteArrayOf(), 145) -> {
                            item.type = 3
                            item.tags = listOf(ad.thumbUrl)
                        }
                        StringDecoder.decode(byteArrayOf(), 23) -> {
                            // Full-size imageUrls are preferred, and smallImageUrls are used only
                            // when imageUrls is null or empty.
                            item.tags = if (!ad.imageUrls.isNullOrEmpty()) ad.imageUrls else ad.smallImageUrls
                            item.type = 4
                        }
                        StringDecoder.decode(byteArrayOf(), 234) -> {
                            item.type = 5
                        }
                        else -> {
                            // The same fallback as the branch above applies here, and the layout
                            // then depends on whether any URL was found.
                            val urls = if (!ad.imageUrls.isNullOrEmpty()) ad.imageUrls else ad.smallImageUrls
                            val count = urls?.size ?: 0
                            item.tags = urls
                            // For example, three URLs give type 1, while a null or empty list
                            // gives type 0 and leaves tags null or empty.
                            item.type = if (count > 0) 1 else 0
                        }
                    }
                    // Only items of type 5 are left without a CpuViewBinder. Each other item gets
                    // a binder built from its own ad and item.
                    if (item.type != 5) {
                        item.transitionState = CpuViewBinder(ad, item)
                    }
                    items.add(item)
                }
            }
            FeedLogger.log(
                StringCipher.decrypt(byteArrayOf(), 29),
                StringDecoder.decode(byteArrayOf(), 2) + items.size
            )
            // The code is still 0 when the filter above removed every ad, so the receiver can get
            // success with an empty list.
            callback.accept(Resource(0, StringDecoder.decode(byteArrayOf(), 231), items))
        }

        override fun onAdError(message: String?, errorCode: Int) {
            FeedLogger.log(
                StringDecoder.decode(byteArrayOf(), 112),
                StringCipher.decrypt(byteArrayOf(), 73) + message + StringDecoder.decode(byteArrayOf(), 15) + errorCode
            )
            // The error is always logged but is only delivered if nothing was delivered before. A
            // null message is replaced by fallback text.
            if (responded.compareAndSet(false, true)) {
                callback.accept(Resource(errorCode, message ?: StringCipher.decrypt(byteArrayOf(), 8)))
            }
        }

        override fun onLpCustomEventCallBack(
            eventData: HashMap<String, Any?>,
            listener: NativeCPUManager.DataPostBackListener
        ) {
            FeedLogger.log(
                StringCipher.decrypt(byteArrayOf(), 166),
                StringCipher.decrypt(byteArrayOf(), 139) + eventData
            )
        }

        override fun onExitLp() {
            FeedLogger.log(StringCipher.decrypt(byteArrayOf(), 173), StringDecoder.decode(byteArrayOf(), 43))
        }

        override fun onVideoDownloadSuccess() {
            FeedLogger.log(StringDecoder.decode(byteArrayOf(), 16), StringCipher.decrypt(byteArrayOf(), 22))
        }

        override fun onVideoDownloadFailed() {
            FeedLogger.log(StringDecoder.decode(byteArrayOf(), 57), StringCipher.decrypt(byteArrayOf(), 31))
        }

        override fun onDisLikeAdClick(position: Int, reason: String?) {
            val tag = StringDecoder.decode(byteArrayOf(), 29)
            val builder = StringBuilder()
            // appendDecoded fills builder together with position first, and the separator and
            // reason are appended after it.
            DecodedAppender.appendDecoded(byteArrayOf(), 249, builder, position)
            FeedLogger.log(
                tag,
                builder.append(StringDecoder.decode(byteArrayOf(), 139)).append(reason).toString()
            )
        }
    }

    class NativeStatusCallback(
        val context: Context,
        private val slotId: String,
        private val adItem: ShareContent
    ) : IBasicCPUData.CpuNativeStatusCB {
        /**
         * The registry lookup is deferred until the first matching performance action. Its result,
         * even null, is then cached for this callback's lifetime.
         */
        private val listener = lazy { FragmentRegistry.getInstance().getListener(slotId) }

        override fun onPermissionShow() {
            FeedLogger.log(StringCipher.decrypt(byteArrayOf(), 47), StringCipher.decrypt(byteArrayOf(), 145))
        }

        override fun onPermissionClose() {
            FeedLogger.log(StringDecoder.decode(byteArrayOf(), 169), StringDecoder.decode(byteArrayOf(), 242))
        }

        override fun onPrivacyClick() {
            FeedLogger.log(StringCipher.decrypt(byteArrayOf(), 209), StringDecoder.decode(byteArrayOf(), 124))
        }

        override fun onPrivacyLpClose() {
            FeedLogger.log(StringCipher.decrypt(byteArrayOf(), 215), StringDecoder.decode(byteArrayOf(), 53))
        }

        override fun onAdDownloadWindowShow() {
            FeedLogger.log(StringCipher.decrypt(byteArrayOf(), 196), StringDecoder.decode(byteArrayOf(), 72))
        }

        override fun onAdStatusChanged(status: String?, progress: Int) {
            FeedLogger.log(
                StringCipher.decrypt(byteArrayOf(), 163),
                StringCipher.decrypt(byteArrayOf(), 1) + status + StringDecoder.decode(byteArrayOf(), 26) + progress
            )
        }

        override fun onNotifyPerformance(action: String?) {
            // Only this one action value triggers forwarding, but every action, matching or not,
            // is logged below.
            if (action == StringDecoder.decode(byteArrayOf(), 255)) {
                // Type 4 items report a cancellation carrying a new AdRequest. Every other type
                // reports completion with the item itself. Neither happens when the slot has no
                // listener.
                if (adItem.type == 4) {
                    val value = listener.value
                    if (value != null) {
                        value.onShareCancelled(
                            context,
                            AdRequest(StringDecoder.decode(byteArrayOf(), 61))
                        )
                    }
                } else {
                    val value = listener.value
                    if (value != null) {
                        value.onShareCompleted(context, adItem)
                    }
                }
            }
            FeedLogger.log(
                StringDecoder.decode(byteArrayOf(), 220),
                StringDecoder.decode(byteArrayOf(), 163) + action
            )
        }
    }
}
