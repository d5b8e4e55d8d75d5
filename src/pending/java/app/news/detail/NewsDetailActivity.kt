/*
 * Shows one news article in a WebView, with a title bar, reload and close buttons, and an ad
 * loaded underneath. The activity is started through the Launcher companion, which packs the URL,
 * title and source type into intent extras and stores a static finish callback. initData unpacks
 * these extras, stops early when there is no URL, configures the WebView and loads the page. start
 * then binds view model LiveData to UI observers. onDestroy tears down the WebView and reports
 * completion through the stored callback, which is cleared afterwards.
 */
package app.news.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.lifecycle.ViewModelProvider
import com.vellafen.apiimpl.news.appwidget.hot.TelriNexProvider
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.media.download.ResultCallback
import app.base.ui.BaseActivity
import ui.nativead.container.ContainerFactory
import app.config.pipeline.AdLoader
import app.ui.fragment.FragmentRegistry
import app.image.log.Logger
import sdk.main.base.util.log.log
import sdk.main.base.util.log.logError
import sdk.main.feature.news.R
import news.ad.template.holder.MediaSimpleAdHolder
import sdk.main.feature.news.browser.detail.BrowserChromeClient
import sdk.main.feature.news.browser.detail.BrowserViewModel
import sdk.main.feature.news.browser.detail.BrowserWebViewClient
import app.browser.settings.CloseClickListener
import app.browser.settings.DownloadIntentListener
import app.browser.settings.EmptyConsumer
import app.browser.settings.LoadingVisibilityObserver
import app.browser.settings.OpenUrlClickListener
import app.browser.settings.ProgressListener
import app.browser.settings.ProgressVisibilityObserver
import app.browser.settings.ReloadClickListener
import app.browser.settings.TextZoomObserver
import app.browser.settings.TitleObserver
import sdk.main.feature.news.databinding.NewsActivityNdBinding
import sdk.main.feature.news.widget.hot.HotWidgetUpdater
import app.security.crypto.StringDecoder as ByteStrings

class NewsDetailActivity : BaseActivity<NewsActivityNdBinding, BrowserViewModel>() {

    /**
     * Stays empty when the extra is missing, and initData then finishes the activity.
     */
    var newsDetailUrl: String = ""

    var newsTitle: String = ""

    /**
     * A value of 2 makes initData refresh the hot widget; 0 is used when the extra is absent.
     */
    var sourceType = 0

    override fun getLayoutId() = R.layout.news_activity_nd

    override fun createViewModel(): BrowserViewModel {
        return ViewModelProvider(this).get(BrowserViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 1. 获取 newsTitle 和 newsDetailUrl
        newsTitle = intent?.getStringExtra(KeyedByteDecoder.decode(byteArrayOf(), 162)) ?: ""
        newsDetailUrl = intent?.getStringExtra(ByteStrings.decode(byteArrayOf(), 71)) ?: ""

        // 2. 获取 sourceType
        sourceType = intent?.getIntExtra(KeyedByteDecoder.decode(byteArrayOf(), 92), 0) ?: 0

        // 3. 增加 日志
        Logger.log(
            ByteStrings.decode(byteArrayOf(), 138),
            KeyedByteDecoder.decode(byteArrayOf(), 244) + newsTitle + ByteStrings.decode(byteArrayOf(), 229) + newsDetailUrl + ByteStrings.decode(byteArrayOf(), 73) + sourceType
        )

        // 4. 如果 newsDetailUrl 为空，直接 finish
        if (newsDetailUrl.isEmpty()) {
            // The return after finish() is needed because finish() does not stop this method, so
            // without it the title, WebView setup and ad load would still run.
            Logger.logError(KeyedByteDecoder.decode(byteArrayOf(), 113), ByteStrings.decode(byteArrayOf(), 153))
            finish()
            return
        }

        // 5. 设置 titleView
        binding.titleView.text = newsTitle

        // 6. 如果 sourceType == 2，更新 widget
        if (sourceType == 2) {
            // The provider's current title is reset to an empty string before the widget update,
            // so the update runs with a blank title.
            TelriNexProvider.setCurrentTitle("")
            HotWidgetUpdater.update()
        }

        // 7. 初始化 WebView 设置
        binding.webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            // Pages cannot reach local files even though JavaScript and DOM storage are enabled.
            allowFileAccess = false
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            setDefaultTextEncodingName(KeyedByteDecoder.decode(byteArrayOf(), 249))
            domStorageEnabled = true
            binding.webView.settings.blockNetworkImage = false
            // In compatibility mode, HTTPS pages may still load some HTTP subresources, following
            // the WebView's own rules.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        val viewModel = requireViewModel()
        // Both clients get the same view model instance whose LiveData start() observes.
        binding.webView.webViewClient = BrowserWebViewClient(viewModel)
        binding.webView.webChromeClient = BrowserChromeClient(viewModel)
        binding.webView.setDownloadListener(DownloadIntentListener)

        // 8. 加载 newsDetailUrl
        requireViewModel().loadUrl(binding.webView, newsDetailUrl)

        // 9. 加载广告
        val adKey = KeyedByteDecoder.decode(byteArrayOf(), 220)
        // The ad is rendered into contentFrame, and EmptyConsumer is passed as the final callback,
        // so nothing is done with its result.
        AdLoader.getInstance().loadWithConfig(adKey, ContainerFactory.create(binding.contentFrame), this, MediaSimpleAdHolder(), 360, 0, EmptyConsumer)
    }

    override fun initListener() {
        //窗口状态栏处理
        val window: Window = window
        // A colour of 0 is fully transparent, and together with LAYOUT_FULLSCREEN the content
        // draws under the status bar.
        window.statusBarColor = 0
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        // 支持刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes: WindowManager.LayoutParams = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The attributes must be assigned back for the cutout mode to take effect.
            window.attributes = attributes
        }

        // 浅色状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.let {
                // This assignment replaces the earlier flags instead of combining with them, so on
                // M and later LAYOUT_STABLE is no longer set.
                it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }

        // The button is hidden, but its listener is still attached below, so it works again if it
        // is ever made visible.
        binding.header.openInBrowserButton.visibility = View.GONE
        binding.reloadButton.setOnClickListener(ReloadClickListener(this))
        binding.closeButton.setOnClickListener(CloseClickListener(this))
        binding.header.openInBrowserButton.setOnClickListener(OpenUrlClickListener(this))
    }

    override fun start() {
        // Each observer is bound to this activity's lifecycle, so updates stop when it is
        // destroyed.
        FragmentRegistry.instance.textZoom.observe(this, TextZoomObserver(this))
        requireViewModel().titleData.observe(this, TitleObserver(this))
        requireViewModel().progressVisibility.observe(this, ProgressVisibilityObserver(this))
        requireViewModel().progress.observe(this, ProgressListener(this))
        requireViewModel().loading.observe(this, LoadingVisibilityObserver(this))
    }

    /**
     * 处理back事件
     */
    override fun onBackPressed() {
        goBackOrFinish()
    }

    fun goBackOrFinish() {
        // Back steps through the WebView's history first, and the activity only closes once there
        // is nothing left to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        (binding.webView.parent as? ViewGroup)?.removeView(binding.webView)
        binding.webView.destroy()
        super.onDestroy()
        // The callback receives true on every destroy, and it is then nulled so a later launch
        // does not reuse it.
        finishCallback?.accept(true)
        finishCallback = null
    }

    override fun onPause() {
        super.onPause()
        // Forwarding pause and resume lets the WebView suspend and restart its page work along
        // with the activity.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    companion object Launcher {

        @JvmField
        var finishCallback: ResultCallback<Boolean>? = null

        init {
            // These results are discarded, so only the calls themselves run when the companion is
            // initialised.
            ByteStrings.decode(byteArrayOf(), 254)
            KeyedByteDecoder.decode(byteArrayOf(), 224)
            KeyedByteDecoder.decode(byteArrayOf(), 207)
            ByteStrings.decode(byteArrayOf(), 38)
        }

        /**
         * 打开新闻详情
         */
        fun startActivity(context: Context, newsDetailUrl: String, windowTitle: String, sourceType: Int, finishCallback: ResultCallback<Boolean>?) {
            val intent = Intent(context, NewsDetailActivity::class.java)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(ByteStrings.decode(byteArrayOf(), 57), newsDetailUrl)
            intent.putExtra(KeyedByteDecoder.decode(byteArrayOf(), 140), windowTitle)
            intent.putExtra(ByteStrings.decode(byteArrayOf(), 166), sourceType)
            // The callback is stored before the launch so that it is already set when onDestroy
            // reads it.
            Launcher.finishCallback = finishCallback
            context.startActivity(intent)
        }

    }

}
