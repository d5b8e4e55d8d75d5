/*
 * Produces RxJava Observable streams of Fragment for a feed page, either from a news module found
 * through ARouter or as a stream that fails at once. The factory holds the ad placement and flags,
 * and errorFragment gives a stream that only signals an IllegalStateException. NewsFragmentLoader
 * finds the news module and opens it with SDK ids from the TaskInfoPrinter data. It then builds a
 * handler from six URL parts, attaches the placement, and returns the handler's fragment stream,
 * optionally mapped through the module's own fragment.
 */
package app.feed.fragment

import ads.report.ConfigProvider
import ads.report.codes.NewsAdConfig
import ads.report.codes.SdkConfig
import ads.report.codes.TaskInfoPrinter
import shared.ad.AdPlacement
import app.security.crypto.StringDecoder as TextDecoder
import app.config.Debugger
import app.security.crypto.StringDecoder
import androidx.fragment.app.Fragment
import com.tz.gg.thrid.ttnews.ToutiaoNews
import io.reactivex.rxjava3.functions.Function as o0OoOO
import io.reactivex.rxjava3.core.Observable as oo0O_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableError as ooOOOO0O_2
import io.reactivex.rxjava3.internal.functions.Functions
import com.alibaba.android.arouter.launcher.ARouter as ooO0o0oO
import app.di.component.AppComponentHolder
import app.log.EventLog

class FeedFragmentFactory(
    @JvmField val params: SdkConfig.SdkParams?,
    @JvmField val placement: AdPlacement,
    @JvmField val useNews: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val cacheEnabled: Boolean = false,
    @JvmField val preload: Boolean = false
) {

    /**
     * Yields null when ConfigProvider has no remote config, through the safe call; otherwise the
     * news ad config taken from it.
     */
    fun getSession(): NewsAdConfig? {
        val remoteConfig = ConfigProvider.getRemoteConfig()
        return remoteConfig?.getNewsAdConfig()
    }

    fun errorFragment(config: NewsAdConfig?, cacheEnabled: Boolean): oo0O_2<Fragment> {
        // The message is StringDecoder text followed by the value of the enabled field.
        val error = IllegalStateException(StringDecoder.decode(byteArrayOf(), 140) + enabled)
        val source = Functions.justSupplier(error)
        // ObservableError asks the supplier on each subscription, so every subscriber gets onError
        // with this same exception instance and no fragment.
        return ooOOOO0O_2<Fragment>(source)
    }

    class NewsFragmentLoader(@JvmField val params: AdPlacement, @JvmField val source: TaskInfoPrinter, @JvmField val replaceNews: Boolean) {
        fun loadFragment(): oo0O_2<Fragment> {
            EventLog.forTag(TextDecoder.decode(byteArrayOf(), 61)).log(TextDecoder.decode(byteArrayOf(), 115) + source)
            // The news module is looked up through the router; a missing module yields an error source
            val router = ooO0o0oO.getInstance()
            val obj = router.build(StringDecoder.decode(byteArrayOf(), 101)).navigation()
            // The safe cast gives null both when navigation returns null and when it returns an
            // object that is not ToutiaoNews, and both cases take the error branch.
            val news = obj as? ToutiaoNews
            if (news == null) {
                val error = IllegalStateException(TextDecoder.decode(byteArrayOf(), 52))
                val errorSource = Functions.justSupplier(error)
                return ooOOOO0O_2<Fragment>(errorSource)
            } else {
                val appComponent = AppComponentHolder.baseAppComponent
                val application = appComponent.getApplication()
                // Each null SDK field is passed as an empty string, and the module is opened with
                // the application and the debug flag before the URL handler is built.
                news.openNews(application,
                    source.getData().getSdkType() ?: "",
                    source.getData().getSdkCode() ?: "",
                    source.getData().getSdkAppid() ?: "",
                    Debugger.isDebugEnabled())
                val handler = news.buildNewsUrl(
                    source.getData().getUrlPart1() ?: "",
                    source.getData().getUrlPart2() ?: "",
                    source.getData().getUrlPart3() ?: "",
                    source.getData().getUrlPart4() ?: "",
                    source.getData().getUrlPart5() ?: "",
                    source.getData().getUrlPart6() ?: ""
                )
                // The placement is attached before fragmentSource is asked for.
                handler.attach(params)
                val fragmentSource = handler.fragmentSource()
                // Optionally wrap the produced fragment with the news module's own fragment
                return if (replaceNews) {
                    fragmentSource.map(object : o0OoOO<Fragment, Fragment> {
                        override fun apply(t: Fragment): Fragment {
                            // If getNewsFragment returns null, the !! throws NullPointerException
                            // inside map, and the stream ends with onError.
                            return news.getNewsFragment(t as Fragment)!!
                        }
                    })
                } else {
                    fragmentSource
                }
            }
        }
    }
}
