package com.vellafen.wifispeed.manager

import androidx.lifecycle.LifecycleObserver

// Lifecycle observer of the Wi-Fi speed guide that the main screen adds; no other version of the code shows its events.
class GuideLifecycle private constructor() : LifecycleObserver {
    companion object {
        val instance: GuideLifecycle by lazy { GuideLifecycle() }
    }
}
