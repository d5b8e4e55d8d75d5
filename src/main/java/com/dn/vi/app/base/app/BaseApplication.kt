package com.dn.vi.app.base.app

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import app.dispatch.HandlerProvider
import app.dispatch.IntentHandler
import app.lifecycle.init.AppInitializer
import app.storage.files.AppContextHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.callback.IAppCallback
import com.tencent.mmkv.MMKV
import com.vellafen.apiimpl.ad.AdInitializer
import core.app.framework.runtime.module.lifecycle.api.AppLifecycleModule
import app.startup2.StartupTask
import java.util.concurrent.Executors
import pbr.x.cache.ActivityTrackingCallback
import plugin.startup.resource.ResourceRegisterCallback

/**
 * The application: creates the app's start-up plug-ins and calls each of them, highest priority
 * first, on the main thread or, where [IAppCallback.isAsync] says so, on a worker thread; hands its
 * attachBaseContext and onCreate on to the app's delegate, whose handler takes the start intents,
 * and runs the start-up tasks once the plug-ins are created.
 */
open class BaseApplication : Application(), HandlerProvider, Configuration.Provider {

    private val delegate by lazy { AppInitializer(this) }

    override val handler: IntentHandler
        get() = delegate.handler

    private val callbacks: List<IAppCallback> = listOf(
        app.init4.AppInitCallback(),
        app.init2.AppInitCallback(),
        app.init.AppInitCallback(),
        ActivityTrackingCallback(),
        ResourceRegisterCallback(),
        app.startup.AppStartupInitializer(),
    ).sortedByDescending { it.priority }

    private val startupTasks: List<StartupTask> = listOf(AdInitializer())

    private val worker by lazy { Executors.newSingleThreadExecutor() }

    private fun dispatch(call: (IAppCallback) -> Unit) = callbacks.forEach { callback ->
        if (callback.isAsync) worker.execute { call(callback) } else call(callback)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppContextHolder.application = this
        MMKV.initialize(this)
        delegate.attachBaseContext(base)
        dispatch { it.attachBaseContext(this, base) }
    }

    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        delegate.onCreate()
        dispatch { it.onCreate(this) }
        dispatch { (it as? AppLifecycleModule)?.onPostCreate(this) }
        startupTasks.forEach { it.init() }
    }

    // WorkManager starts on demand with this configuration (ProxyWorker's strategies)
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onTerminate() {
        dispatch { it.onTerminate(this) }
        super.onTerminate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        dispatch { it.onLowMemory(this) }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        dispatch { it.onTrimMemory(this, level) }
    }
}
