/*
 * Builds the parameters for the news feed widget and supplies the listener that receives its
 * events. createNewsParams obtains a DPWidgetNewsParams, turns on the detail lock page and
 * attaches the listener held in newsListener, so every params object from one provider reports to
 * that one listener. The listener calls the superclass for each event it handles, then writes a
 * log entry tagged with LabelledFragment. newsFactory and resultText are used by the fragment that
 * owns this view model when it sets up the SDK.
 */
package app.feed.tabs

import app.base.ui.ApiViewModel
import app.image.log.Logger
import app.news.data.NewsConfigRepository
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.security.crypto.Base64Decryptor
import app.ui.fragment.LabelledFragment
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener

class NewsParamsProvider : ApiViewModel() {
    /**
     * Created on first access, which happens inside the coroutine the fragment launches, not when
     * the view model is built.
     */
    val newsFactory by lazy { NewsConfigRepository() }
    /**
     * Null until the fragment stores a converted config here; it stays null when no config content
     * is found.
     */
    var resultText: String? = null

    /**
     * Created once per view model.
     */
    val newsListener: IDPNewsListener = NewsEventListener()

    fun createNewsParams(): DPWidgetNewsParams {
        val params = DPWidgetNewsParams.obtain()
        params.allowDetailShowLock(true) //是否显示锁定页面
        params.listener(newsListener)

        return params
    }

    /**
     * Each handler ignores the event data map and passes it only to the superclass, before
     * logging.
     */
    private class NewsEventListener : IDPNewsListener() {
        override fun onDPNewsDetailEnter(data: MutableMap<String, Any>?) {
            super.onDPNewsDetailEnter(data)
            Logger.log(
                LabelledFragment,
                Base64Decryptor.decrypt(byteArrayOf(), 190),
                Base64Decryptor.decrypt(byteArrayOf(), 230)
            )
        }

        override fun onDPNewsDetailExit(data: MutableMap<String, Any>?) {
            super.onDPNewsDetailExit(data)
            Logger.log(
                LabelledFragment,
                KeyedByteDecoder.decode(byteArrayOf(), 201),
                KeyedByteDecoder.decode(byteArrayOf(), 18)
            )
        }

        override fun onDPNewsItemClick(data: MutableMap<String, Any>?) {
            super.onDPNewsItemClick(data)
            Logger.log(
                LabelledFragment,
                Base64Decryptor.decrypt(byteArrayOf(), 188),
                Base64Decryptor.decrypt(byteArrayOf(), 170)
            )
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            Logger.log(
                LabelledFragment,
                KeyedByteDecoder.decode(byteArrayOf(), 75),
                KeyedByteDecoder.decode(byteArrayOf(), 20)
            )
        }

        override fun onDPVideoPlay(data: MutableMap<String, Any>?) {
            super.onDPVideoPlay(data)
            Logger.log(
                LabelledFragment,
                KeyedByteDecoder.decode(byteArrayOf(), 53),
                Base64Decryptor.decrypt(byteArrayOf(), 198)
            )
        }
    }
}
