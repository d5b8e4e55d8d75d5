package core.app.framework.runtime.module.lifecycle.api

import android.app.Application
import com.dn.vi.app.base.app.callback.IAppCallback

/** A start-up module of the app framework: an [IAppCallback] that the Application also calls once every callback's onCreate has run. */
interface AppLifecycleModule : IAppCallback {
    fun priority(): Int
    fun onPostCreate(application: Application)

    override fun getPriority(): Int = priority()

    override fun onLowMemory(application: Application) {}
}
