/*
 * Shows ads in two ways: showAd hands a container view to the shared AdLoader, while loadAd and
 * launchAd start AdActivity and turn each result it reports into listener calls. loadAd wraps the
 * caller's lambda in an EventDispatcher subclass that maps each event to an AdStatus value.
 * ResultConsumer receives every AdResult from the activity, logs it, stores its value code in
 * requestCode and dispatches it by status ordinal. requestCode belongs to the object, so every
 * consumer writes to the same field.
 */
package app.ad.callback

import android.view.ViewGroup
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.config.pipeline.AdLoader
import app.config.pipeline.PipelineConfig
import app.config.pipeline.view.wrap
import ui.nativead.binder.ViewBinder as GlideManagerHolder
import ad.card.model.AdResult
import ad.queue.AdRequest
import app.media.download.ResultCallback
import app.di.component.baseAppComponent
import app.log.EventLog
import app.config.EventThrottle as DeviceCheck
import app.config.EventDispatcher as EventTracker
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder
import androidx.lifecycle.LifecycleOwner as AdPlacement
import androidx.fragment.app.FragmentManager as AdEventCallback
import common.widget.holder.DefaultWidgetHolder

/**
 * 广告加载
 */
object AdLauncher {

    /**
     * Code of the most recent result received by any ResultConsumer; it stays 0 until a result
     * arrives.
     */
    private var requestCode = 0

    /**
     * 将广告加载到容器中，状态通过 action 回调
     */
    fun showAd(
        adId: String,
        containerView: ViewGroup,
        adLocation: AdPlacement,
        widgetHolder: GlideManagerHolder = DefaultWidgetHolder(),
        action: (AdStatus) -> Unit,
    ) {
        // Wraps the container and delegates to the shared loader; AdStatusCallback passes the
        // loader's events on to action.
        AdLoader.getInstance()
            .loadAdWithOptions(adId, containerView.wrap(), adLocation, widgetHolder, 0, 0,
                AdStatusCallback(action))
    }

    /**
     * 通过 AdActivity 展示广告，状态通过 action 回调
     */
    fun loadAd(
        adId: String,
        eventCallback: AdEventCallback,
        action: (AdStatus) -> Unit,
    ) {
        // Each override calls super before action, so EventDispatcher's own handling runs before
        // the caller sees the status; for example, onShow reports SHOW_SUCCESS and onFinish
        // reports LOAD_END.
        launchAd(adId, object : EventDispatcher() {
            override fun onStart() {
                super.onStart()
                action(AdStatus.NORMAL)
            }

            override fun onReward() {
                super.onReward()
                action(AdStatus.REWARD)
            }

            override fun onClick() {
                super.onClick()
                action(AdStatus.CLICK)
            }

            override fun onClose() {
                super.onClose()
                action(AdStatus.CLOSE)
            }

            // The message goes only to super, so action receives AdStatus.ERROR without the error
            // text.
            override fun onError(msg: String) {
                super.onError(msg)
                action(AdStatus.ERROR)
            }

            override fun onShow() {
                super.onShow()
                action(AdStatus.SHOW_SUCCESS)
            }

            override fun onFinish() {
                super.onFinish()
                action(AdStatus.LOAD_END)
            }

            override fun onLoaded() {
                super.onLoaded()
                action(AdStatus.LOAD_SUCCESS)
            }
        })
    }

    /**
     * 启动 AdActivity 展示广告，事件转发给 callback
     */
    fun launchAd(adId: String, callback: AdEventListener) {
        if (DeviceCheck.isSupportedDevice())
            EventTracker.track(StringDecoder.decode(byteArrayOf(), 220))
        val entry = PipelineConfig.getInstance().findEntry(adId)
        val type = entry?.type
        val initParams=AdActivity.AdParams(adId=adId)
        // Starts the activity from the application context, so no caller activity is needed;
        // results come back through ResultConsumer.
        AdActivity.startActivity(
            baseAppComponent.getApplication(),
            initParams,
            ResultConsumer<Any>(callback)
        )
    }

    /**
     * Adapts the activity's result callback to an AdEventListener.
     */
    class ResultConsumer<T : Any>(private val listener: AdEventListener) :
        ResultCallback<AdResult<AdRequest>> {
        override fun accept(t: AdResult<AdRequest>) {
            val it = t
            EventLog.getLogger(ByteStrings.decode(byteArrayOf(), 236))
                .log(StringDecoder.decode(byteArrayOf(), 35) + it + "]")
            val key = it.value.code
            // Written on every result, so each later ad overwrites the code of the one before it.
            requestCode = key
            EventLog.getLogger(ByteStrings.decode(byteArrayOf(), 236))
                .log(ByteStrings.decode(byteArrayOf(), 106) + key + "]")

            // 按状态枚举的序号分发到对应的监听方法
            when (it.status.ordinal) {
                0 -> listener.onStart()
                1 -> listener.onLoaded()
                2 -> listener.onFinish()
                3 -> listener.onShow()
                4 -> listener.onClick()
                5 -> listener.onReward()
                6 -> listener.onClose()
                7 -> listener.onError(it.tag)
                else -> {

                }
            }
        }
    }
}
