package com.vellafen.apiimpl.ad

import app.popup.core.base.viewmodel.PopupViewModel
import app.ad.lifecycle.ActivityLifecycleObserver
import app.ad.lifecycle.AdProvider
import app.autosize.lifecycle.SharedState
import app.config.pipeline.AdLoader
import app.storage.files.AppContextHolder
import app.startup2.StartupTask

import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative

class AdInitializer : StartupTask() {
    override fun init() {
        val app = AppContextHolder.getApplication()
        app.registerActivityLifecycleCallbacks(ActivityLifecycleObserver.lazyInstance.value)
        AdLoader.instance.provider = AdProvider()
        if (PopupViewModel.debug) {
            var isDebug = if (SharedState.instance.ready) 1 else 0
            ADNative.setDebug(isDebug)
            Utils.setDB(isDebug)
        }
    }
}
