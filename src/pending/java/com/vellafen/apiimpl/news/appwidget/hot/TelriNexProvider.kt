/*
 * Drives the hot-news home-screen widget. It schedules and cancels background workers as instances
 * are added and removed, redraws each instance on update, and keeps the PluginConfig that
 * HotListService's factory reads. The companion's sharedState holds that config: state returns it,
 * setKeyword writes its name, and onReceive writes its priority when no entries exist yet. One
 * recognised broadcast action marks that empty state, pushes a refresh through AppWidgetHelper and
 * schedules HotNewsWorker with no delay.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.fragment.LabelledFragment
import app.image.log.Logger
import app.sdk.model.PluginConfig
import app.telrinex.provider.AppWidgetHelper
import app.telrinex.view.TelriNexViews
import app.news.widget.hot.worker.HotNewsWorker
import app.news.widget.hot.worker.HotTimeWorker
import app.security.crypto.Base64Decryptor
import com.vellafen.api.manager.worker.ProxyWorker
import app.security.crypto.StringDecoder
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * 热门小部件的提供者
 *
 */
class TelriNexProvider : AppWidgetProvider() {

    companion object {
        /**
         * Holds the one PluginConfig shared with the list factory; the code here changes its
         * fields in place rather than replacing it.
         */
        val sharedState = AtomicReference(PluginConfig())//共享状态

        init {
            //类加载时解码字符串
            Base64Decryptor.decryptBase64(byteArrayOf(), 180)
            Base64Decryptor.decryptBase64(byteArrayOf(), 82)
            StringDecoder.decode(byteArrayOf(), 12)
        }

        val state: PluginConfig
            get() = sharedState.get() ?: PluginConfig().also {
                sharedState.set(it)
            }

        fun setKeyword(keyword: String?) {
            // A null keyword is stored as an empty name, so the field stays non-null.
            state.name = keyword ?: ""
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive runs first so the standard widget broadcasts still reach onUpdate,
        // onEnabled and the other callbacks below.
        super.onReceive(context, intent)
        if (context != null && intent != null) {
            intent.action?.let { action ->
                Logger.log(
                    LabelledFragment.WIDGET,
                    Base64Decryptor.decryptBase64(byteArrayOf(), 104),
                    StringDecoder.decode(byteArrayOf(), 255) + action
                )
                // Only one decoded action is handled, and any other action is just logged. For
                // that action, HotNewsWorker is scheduled with a delay of 0 s, which is 0 ms,
                // whether or not entries exist.
                when (action) {
                    Base64Decryptor.decryptBase64(
                        byteArrayOf(), 3
                    ) -> {
                        //初始化延迟时间
                        val delay = 0L
                        // The placeholder state is set only when no entries are loaded; priority 1
                        // then makes all 8 rows of HotListFactory show the priority-1 message.
                        if (state.entries.isNullOrEmpty()) {
                            state.priority = 1
                            // priority is set before notifyDataChanged, so the factory's
                            // onDataSetChanged copies the new value.
                            AppWidgetHelper.apply {
                                //刷新小部件显示
                                update()
                                notifyDataChanged()
                            }
                        }
                        //刷新热门新闻数据
                        ProxyWorker.schedule(HotNewsWorker::class.java, TimeUnit.SECONDS.toMillis(delay))
                    }
                }
            }
        }
    }

    /**
     * Runs when the first instance is added; the two workers scheduled here are the same ones
     * onDisabled cancels.
     */
    override fun onEnabled(context: Context?)  {
        super.onEnabled(context)
        Logger.log(
            LabelledFragment.WIDGET,
            StringDecoder.decode(byteArrayOf(), 72),
            StringDecoder.decode(byteArrayOf(), 232))
        // Five seconds becomes 5000 ms through toMillis; the time worker below starts with no
        // delay.
        val delay = 5L
        //刷新滚动热点时间
        ProxyWorker.schedule(HotNewsWorker::class.java, TimeUnit.SECONDS.toMillis(delay))
        //刷新热点小部件的动态时间
        ProxyWorker.schedule(HotTimeWorker::class.java, TimeUnit.SECONDS.toMillis(0))
    }

    /**
     * Options changes are only logged; the shared state, the views and the workers are left
     * untouched.
     */
    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        Logger.log(
            LabelledFragment.WIDGET,
            Base64Decryptor.decryptBase64(byteArrayOf(), 163),
            Base64Decryptor.decryptBase64(byteArrayOf(), 182))
        //不需要就行处理
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Logger.log(
            LabelledFragment.WIDGET,
            StringDecoder.decode(byteArrayOf(), 251),
            Base64Decryptor.decryptBase64(byteArrayOf(), 199))
        // Nothing is drawn unless context, manager and ids are all present.
        if (context != null && appWidgetManager != null && appWidgetIds != null) {
            // Each id gets its own freshly built TelriNexViews: apply returns the views object,
            // let passes that on, and also hands it to updateAppWidget.
            appWidgetIds.forEach {
                context.let { ctx ->
                    //补充自定义的小部件远程控件实例
                    TelriNexViews().apply {
                        //更新小部件远程View数据
                        update()
                    }
                }.also { view ->
                    //更新宿主widget视图
                    appWidgetManager.updateAppWidget(it, view)
                }
            }
        }
    }

    /**
     * Runs when the last instance is removed, and cancels both workers that onEnabled scheduled.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        Logger.log(
            LabelledFragment.WIDGET,
            StringDecoder.decode(byteArrayOf(), 181),
            StringDecoder.decode(byteArrayOf(), 175))
        //清除热点新闻工作者
        ProxyWorker.cancelWork(HotNewsWorker::class.java)
        //清除热点时间工作者
        ProxyWorker.cancelWork(HotTimeWorker::class.java)
    }

    /**
     * Removing a single instance changes nothing here; worker cleanup waits for onDisabled.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        Logger.log(
            LabelledFragment.WIDGET,
            Base64Decryptor.decryptBase64(byteArrayOf(), 147),
            StringDecoder.decode(byteArrayOf(), 57))
        //不需要就行处理
    }

    /**
     * Restored ids are not remapped here; the callback only logs.
     */
    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        Logger.log(
            LabelledFragment.WIDGET,
            Base64Decryptor.decryptBase64(byteArrayOf(), 43),
            Base64Decryptor.decryptBase64(byteArrayOf(), 68))
        //不需要就行处理
    }

}
