package app.lifecycle.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Adds [listener] to [lifecycle]. */
fun addLifecycleListener(lifecycle: Lifecycle, listener: LifecycleObserver) = lifecycle.addObserver(listener)
