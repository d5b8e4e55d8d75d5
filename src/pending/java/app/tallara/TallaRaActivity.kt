/*
 * Shows an ad flow hosted in a countdown dialog: on creation the activity builds a WbTallaRa for
 * itself and opens it with an AdCallback as the listener. AdCallback checks placement names
 * against the source list from PipelineConfig's default holder, and fetches ads through AdLoader,
 * reporting the outcome back through the same WbTallaRa. It also finds the WebView in
 * webViewContainer and posts layout or clearing work for it to EventBus, posts removal of the
 * current view, and forwards named events to EventDispatcher.
 */
package app.tallara

import app.util.CoroutineUtils
import core.ui.common.base.screen.activity.CountdownDialog
import app.log.EventLog
import app.security.crypto.StringDecoder
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder
import support.app.host.HostActivity
import async.main.thread.queue.run.EventBus
import app.config.EventDispatcher
import app.config.pipeline.AdLoader
import app.config.pipeline.PipelineConfig
import ad.card.model.AdResult
import ad.queue.AdItem as SourceItem
import ad.queue.AdSourceList as SourceList
import app.media.download.ResultCallback
import core.app.web.draw.R
import app.tellanix.ad.AdBannerLayouter
import app.tellanix.ad.WebViewClearer
import com.libVigame.draw.WbTallaRa
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

class TallaRaActivity : CountdownDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val track = WbTallaRa(this)
        // The callback keeps this same track instance so that fetch results reach the WbTallaRa
        // that asked for them.
        track.openTallaRa(this, false, AdCallback(this, track))
    }

    class AdCallback(val activity: HostActivity, val track: WbTallaRa) : WbTallaRa.ooO0o0oO {
        /**
         * o0OoOO posts this value for removal and resets it to null, so a second call posts a task
         * holding null, which does nothing.
         */
        var curView: ViewGroup? = null
        /**
         * Set by oooOoOoo to the placement id, or to the decoded fallback when that id is null or
         * empty.
         */
        var contentId: String = ""

        override fun ooOoo0() {
            logger.log(KeyedByteDecoder.decode(byteArrayOf(), 5))
            if (activity != null) {
                activity.finish()
            }
        }

        override fun ooO0o0oO(nm: String?) {
            logger.log(KeyedByteDecoder.decode(byteArrayOf(), 65) + nm + "")
            // A null name becomes an empty string, and type stays empty unless the source list
            // exists and holds an item for the name.
            val name: String = nm ?: ""
            var type: String = ""
            val infos: SourceList? = PipelineConfig.DEFAULT_HOLDER.get().getSourceList()
            if (infos != null) {
                val info: SourceItem? = infos.findItem(name, 0)
                if (info != null) {
                    type = info.type ?: ""
                }
            }
            AdLoader.getInstance().fetchAd(name, activity, activity, object : ResultCallback {
                override fun accept(`object`: Any) {
                    val res: AdResult = `object` as AdResult
                    // A hidden string, decoded like every other one
                    val bs = byteArrayOf()
                    logger.log(StringDecoder.decode(bs, 171) + KeyedByteDecoder.decode(byteArrayOf(), 191) + res)
                    // The status's enum position picks the code: position 6 reports 0 and position
                    // 7 reports 1, and every other status reports nothing, so reordering that enum
                    // changes which results are sent.
                    when (res.status.ordinal) {
                        6 -> {
                            track.returnAdResult(type, 0, name)
                        }
                        7 -> {
                            track.returnAdResult(type, 1, name)
                        }
                        else -> {
                        }
                    }
                }
            })
        }

        /**
         * Returns true only when the source list exists and has an item for the id; a null id is
         * looked up as an empty string.
         */
        override fun O00O0O00(contentId: String?): Boolean {
            logger.log(KeyedByteDecoder.decode(byteArrayOf(), 53) + contentId + "]")
            val infos: SourceList? = PipelineConfig.DEFAULT_HOLDER.get().getSourceList()
            val info: SourceItem? = infos?.findItem(contentId ?: "", 0)
            return info != null
        }

        override fun oooOoOoo(placementIds: String?, left: Int, top: Int, width: Int, height: Int) {
            val builder = StringBuilder()
            Base64Decryptor.appendWithString(byteArrayOf(), 178, builder, placementIds)
            Base64Decryptor.appendWithInt(byteArrayOf(), 75, builder, left)
            Base64Decryptor.appendWithInt(byteArrayOf(), 133, builder, top)
            Base64Decryptor.appendWithNumber(byteArrayOf(), 213, builder, width)
            logger.log(builder.append(StringDecoder.decode(byteArrayOf(), 93)).append(height).append(')').toString())
            // Both null and "" fall back to the decoded id.
            var id: String? = if (!placementIds.isNullOrEmpty()) placementIds else null
            if (id == null) {
                // A hidden string, decoded like every other one
                val bs = byteArrayOf()
                id = StringDecoder.decode(bs, 245)
            }
            contentId = id

            var view: View? = null

            // Takes the first WebView child in order: with children [FrameLayout, WebView,
            // WebView] it stops at index 1, and an empty container skips the loop, leaving view
            // null.
            if (activity != null) {
                val container: FrameLayout = activity.findViewById(R.id.webViewContainer)
                var childIndex: Int = 0
                val childCount = container.childCount
                if (childCount - 1 >= childIndex) {
                    while (true) {
                        val child: View = container.getChildAt(childIndex)
                        if (child is WebView) {
                            view = child
                            break
                        } else {
                            if (childIndex == childCount - 1) {
                                break
                            }
                            childIndex++
                        }
                    }
                }
            }

            val webView: WebView?
            if (view != null) {
                webView = view as WebView
                // Only the case where both top and left are 0 clears the WebView; any other offset
                // posts a layouter with top and left, while width and height are only logged.
                if (top == 0 && left == 0) {
                    logger.debug(KeyedByteDecoder.decode(byteArrayOf(), 250))
                    EventBus.getInstance().post(WebViewClearer(webView))
                } else {
                    val ctx: Context = webView.context
                    EventBus.getInstance().post(AdBannerLayouter(this, ctx, webView, top, left))
                }
            }
        }

        /**
         * Unbinds the container's drawables before removing its children, and a null container is
         * skipped.
         */
        class RemoveViewsTask(val containerView: ViewGroup?) : Runnable {
            override fun run() {
                val container = containerView
                if (container != null) {
                    CoroutineUtils.unbindDrawables(container)
                    container.removeAllViews()
                }
            }
        }

        override fun o0OoOO(contentId: String?) {
            logger.log(StringDecoder.decode(byteArrayOf(), 15) + contentId + "]")
            val containerToRemove = curView

            curView = null
            val task = RemoveViewsTask(containerToRemove)

            EventBus.getInstance().post(task)
        }

        override fun oooO000(eventId: String?, attributes: Map<String, String>?) {
            val builder = StringBuilder()
            Base64Decryptor.appendWithString(byteArrayOf(), 74, builder, eventId)
            logger.log(builder.append(KeyedByteDecoder.decode(byteArrayOf(), 127)).append(attributes?.size).append(')').toString())
            // A null or empty event id is logged and then dropped, and null attributes are sent as
            // an empty map.
            if (eventId.isNullOrEmpty()) return

            EventDispatcher.dispatchEvent(eventId, attributes ?: emptyMap())
        }

        /**
         * Calls EventLog.forTag again on every access rather than keeping one logger.
         */
        val logger: EventLog.Logger
            get() = EventLog.forTag(StringDecoder.decode(byteArrayOf(), 165))
    }

    /**
     * Empty on purpose here: dismissing the countdown does nothing more in this activity.
     */
    override fun onDrawDismissed() {
    }

}
