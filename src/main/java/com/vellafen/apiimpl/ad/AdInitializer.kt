/*
 * Startup task that registers the shared activity lifecycle observer on the application and
 * installs an AdProvider as the current AdLoader value. When PopupViewModel.debug is true, it also
 * passes a debug flag to the native ad layer.
 */
package com.vellafen.apiimpl.ad

import core.popup.ui.main.viewmodel.PopupViewModel
import app.ad.lifecycle.ActivityLifecycleObserver
import app.ad.lifecycle.AdProviderImpl as AdProvider
import app.autosize.lifecycle.SharedState
import app.config.pipeline.AdLoader
import app.storage.files.AppContextHolder
import app.startup2.StartupTask

import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative

class AdInitializer : StartupTask() {
    override fun init() {
        val app = AppContextHolder.requireApplication()
        app.registerActivityLifecycleCallbacks(ActivityLifecycleObserver.lazyInstance.value)
        AdLoader.instance.value = AdProvider()
        if (PopupViewModel.debug) {
            // A ready SharedState maps to 1 and anything else to 0, and the same int goes to both
            // ADNative and Utils.
            var isDebug = if (SharedState.instance.value.ready) 1 else 0
            ADNative.setDebug(isDebug)
            Utils.setDB(isDebug)
        }
    }
}
