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
import oO0oOO0.ooO0o0oO.ooO0o0oO.ooOoo0.o0OoOO
import oO0oOO0.ooO0o0oO.ooO0o0oO.oooO000.oo0O_2
import oO0oOO0.ooO0o0oO.ooO0o0oO.O00O0O00.O00O0O00.ooOoo0.ooOOOO0O_2
import oO0oOO0.ooO0o0oO.ooO0o0oO.O00O0O00.oooO000.ooO0o0oO.O00O0O00_2
import O00O0O00.o0OoOO.ooO0o0oO.ooO0o0oO.oooO000.ooO0o0oO
import app.di.component.AppComponentHolder
import app.base.core.common.log.event.EventLog

class FeedFragmentFactory(
    @JvmField val params: SdkConfig.SdkParams?,
    @JvmField val placement: AdPlacement,
    @JvmField val useNews: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val cacheEnabled: Boolean = false,
    @JvmField val preload: Boolean = false
) {

    fun getSession(): NewsAdConfig? {
        val remoteConfig = ConfigProvider.getRemoteConfig()
        return remoteConfig?.getNewsAdConfig()
    }

    fun errorFragment(config: NewsAdConfig?, cacheEnabled: Boolean): oo0O_2<Fragment> {
        val error = IllegalStateException(StringDecoder.decode(byteArrayOf(), 140) + enabled)
        val source = O00O0O00_2<Fragment>(error)
        return ooOOOO0O_2<Fragment>(source)
    }

    class NewsFragmentLoader(@JvmField val params: AdPlacement, @JvmField val source: TaskInfoPrinter, @JvmField val replaceNews: Boolean) {
        fun loadFragment(): oo0O_2<Fragment> {
            EventLog.forTag(TextDecoder.decode(byteArrayOf(), 61)).log(TextDecoder.decode(byteArrayOf(), 115) + source)
            // The news module is looked up through the router; a missing module yields an error source
            val router = ooO0o0oO.oooO000()
            val obj = router.ooO0o0oO(StringDecoder.decode(byteArrayOf(), 101)).navigation()
            val news = obj as? ToutiaoNews
            if (news == null) {
                val error = IllegalStateException(TextDecoder.decode(byteArrayOf(), 52))
                val errorSource = O00O0O00_2<Fragment>(error)
                return ooOOOO0O_2<Fragment>(errorSource)
            } else {
                val appComponent = AppComponentHolder.baseAppComponent
                val application = appComponent.getApplication()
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
                handler.attach(params)
                val fragmentSource = handler.fragmentSource()
                // Optionally wrap the produced fragment with the news module's own fragment
                return if (replaceNews) {
                    fragmentSource.o00oo00O(object : o0OoOO {
                        override fun apply(t: Any): Any {
                            return news.getNewsFragment(t as Fragment)
                        }
                    })
                } else {
                    fragmentSource
                }
            }
        }
    }
}
