/*
 * Sets up app-wide startup hooks when the application is created: a process-wide uncaught
 * exception handler, an activity lifecycle dispatcher with its callbacks, and a privacy
 * interceptor on the default pipeline. The other lifecycle hooks do nothing, and the callback
 * reports itself as synchronous with priority zero.
 */
package app.init

import android.app.Application
import android.content.Context
import app.config.pipeline.PipelineConfig
import app.ad.lifecycle2.LifecycleDispatcher
import app.crash.CrashHandler
import app.ad.lifecycle.monitor.ForegroundAdMonitor
import com.dn.vi.app.base.app.callback.IAppCallback
import app.context.AppContext
import app.security.crypto.StringDecoder

class AppInitCallback : IAppCallback {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 182)
        }
    }

    override fun onTerminate(application: Application) = Unit

    override fun isAsync(): Boolean = false

    override fun onLowMemory(application: Application) = Unit

    override fun attachBaseContext(application: Application, context: Context) = Unit

    override fun getPriority(): Int = 0

    override fun onTrimMemory(application: Application, count: Int) = Unit

    override fun onCreate(application: Application) {
        application.apply {
            // The initialized flag stops a second onCreate from installing the handler twice. The
            // previous default handler is stored in CrashHandler.defaultHandler before it is
            // replaced.
            if (!CrashHandler.initialized) {
                CrashHandler.initialized = true
                CrashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler(CrashHandler.ExceptionHandler)
            }
            // The dispatcher is registered with the platform before it receives the foreground ad
            // monitor and context callbacks.
            registerActivityLifecycleCallbacks(LifecycleDispatcher.getInstance())
            LifecycleDispatcher.getInstance().registerCallback(ForegroundAdMonitor.instanceLazy.value)
            LifecycleDispatcher.getInstance().registerCallback(AppContext.lifecycleCallback())
            // The interceptor takes any input and returns a Boolean cast to Any.
            PipelineConfig.DEFAULT_HOLDER.instance.addInterceptor(PrivacyCheck<Any?, Any>(application))
        }
    }

}
