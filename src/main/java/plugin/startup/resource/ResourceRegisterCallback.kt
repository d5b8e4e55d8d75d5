/*
 * App callback that passes two values from ooO0o0oO.oo000oo0 to the ResourceRegistry singleton
 * when the application is created. The other hooks do nothing.
 */
package plugin.startup.resource

import android.app.Application
import android.content.Context
import app.ui.widget.pager.registry.ResourceRegistry
import com.dn.vi.app.base.app.callback.IAppCallback
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

/**
 * 资源注册回调
 */
class ResourceRegisterCallback : IAppCallback {
    /**
     * Zero, unlike the near-maximum priority of ActivityTrackingCallback.
     */
    override fun getPriority() = 0
    override fun isAsync() = false

    override fun onCreate(application: Application) {
        // Both arguments come from the same helper with an empty byte array and different int
        // keys, 165 and 230, and are passed in that order.
        ResourceRegistry.getInstance().register(
            ooO0o0oO.oo000oo0(byteArrayOf(), 165),
            ooO0o0oO.oo000oo0(byteArrayOf(), 230)
        )
    }

    override fun attachBaseContext(application: Application, context: Context) {}
    override fun onTerminate(application: Application) {}
    override fun onLowMemory(application: Application) {}
    override fun onTrimMemory(application: Application, level: Int) {}
}
