/*
 * Hooks app startup: onCreate subscribes ChangeObserver to AppBootstrap.initState and sets
 * FragmentRegistry's pool and thread counts. The other lifecycle hooks are empty, and the callback
 * runs synchronously.
 */
package app.init2

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import app.config.AppBootstrap
import app.security.crypto.StringDecoder
import app.ui.fragment.FragmentRegistry

class AppInitCallback : IAppCallback {
    override fun onCreate(application: Application) {

        // observeForever ties the subscription to no lifecycle owner, so it stays active until it
        // is removed explicitly.
        AppBootstrap.initState.observeForever(ChangeObserver)

        FragmentRegistry.getInstance().poolSize = 1
        FragmentRegistry.getInstance().threadCount = 3
    }

    override fun onTerminate(application: Application) {

    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun getPriority(): Int = Int.MAX_VALUE - 1

    override fun attachBaseContext(application: Application, base: Context) {}

    override fun isAsync(): Boolean = false

    companion object {
        init {
            StringDecoder.decodeString(byteArrayOf(), 81)
        }
    }
}
