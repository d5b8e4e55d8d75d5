/*
 * Runs application startup work through IAppCallback hooks. attachBaseContext installs
 * AdSdkController as the app component, references the ConfigManager instance and initializes
 * PopupViewModel. onCreate initializes ConfigManager with the application and sets the log sink to
 * XlogLogger. The remaining hooks do nothing.
 */
package app.init4

import core.popup.ui.main.viewmodel.PopupViewModel
import app.di.component.AppComponentHolder
import ad.sdk.impl.AdSdkController
import app.image.log.DelegatingLogSink
import sdk.config.ConfigManager
import sdk.config.log.XlogLogger
import app.security.crypto.StringDecoder as KeyedByteDecoder

import android.app.Application
import android.content.Context

import com.dn.vi.app.base.app.callback.IAppCallback

class AppInitCallback : IAppCallback {

    companion object {
        init { KeyedByteDecoder.decode(byteArrayOf(), 35) }
    }

    override fun onCreate(application: Application) {
        // config first, then the log sink
        ConfigManager.instance.init(application)
        DelegatingLogSink.instance.value = XlogLogger()
    }

    override fun attachBaseContext(application: Application, context: Context) {
        // init ads sdk
        AppComponentHolder.INSTANCE.component = AdSdkController()
        ConfigManager.instance
        // init popup
        PopupViewModel.initialize(application, context)
    }

    override fun onTerminate(application: Application) {
    }

    /**
     * Reports itself as synchronous and uses Int.MAX_VALUE, the largest Int, as its priority.
     */
    override fun isAsync(): Boolean = false

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun onLowMemory(application: Application) {

    }

    override fun onTrimMemory(application: Application, type: Int) {

    }

}
