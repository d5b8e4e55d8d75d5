/*
 * Gives one place to reach the Application from AppComponentHolder, along with its application
 * context and resources, and hands out ActivityTracker's lifecycle callbacks.
 */
package app.context

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.autosize.lifecycle.ActivityTracker
import app.di.component.AppComponentHolder

object AppContext {
    fun getApplication(): Application = AppComponentHolder.baseAppComponent.application

    val context: Context
        /**
         * Java callers see this getter as applicationContext. Each access goes back through
         * getApplication, so nothing is cached here.
         */
        @JvmName("applicationContext") get() = getApplication().applicationContext

    // the callers' other form
    fun getContext(): Context = context

    fun get(): Context = context

    fun getResources2(): Resources = getApplication().resources

    // 交给应用注册的生命周期回调：记录 ActivityTracker 的 Activity 列表
    fun lifecycleCallback(): Application.ActivityLifecycleCallbacks =
        ActivityTracker.instance.value.LifecycleCallbacks()
}
