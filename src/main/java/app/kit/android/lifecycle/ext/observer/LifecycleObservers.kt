package app.kit.android.lifecycle.ext.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Adds [observer] to [lifecycle]. */
fun register(lifecycle: Lifecycle, observer: LifecycleObserver) = lifecycle.addObserver(observer)
