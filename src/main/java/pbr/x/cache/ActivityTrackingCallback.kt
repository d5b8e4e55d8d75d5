/*
 * App callback that registers an ActivityTracker for activity lifecycle events when the
 * application is created. The other hooks are left empty.
 */
package pbr.x.cache

import android.app.Application
import android.content.Context
import app.lifecycle.init.ActivityTracker as ActivityLifecycleTracker
import com.dn.vi.app.base.app.callback.IAppCallback

/**
 *
 * @Description Activity 生命周期监听回调
 */
class ActivityTrackingCallback : IAppCallback {
    /**
     * Int.MAX_VALUE minus one, which is the largest value short of the maximum.
     */
    override fun getPriority() = 2147483646
    override fun isAsync() = false

    /**
     * A new tracker instance is made on each call, so calling this twice registers two trackers.
     */
    override fun onCreate(application: Application) {
        // 注册 ActivityLifecycleTracker
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    override fun attachBaseContext(application: Application, context: Context) {}
    override fun onTerminate(application: Application) {}
    override fun onLowMemory(application: Application) {}
    override fun onTrimMemory(application: Application, level: Int) {}
}
