package app.common.ktx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Adds an observer to this lifecycle. */
fun Lifecycle.addObscureObserver(observer: LifecycleObserver) = addObserver(observer)

/** Removes an observer from this lifecycle. */
fun Lifecycle.removeObscureObserver(observer: LifecycleObserver) = removeObserver(observer)
