package app.widget.listener

import androidx.lifecycle.DefaultLifecycleObserver

/** A lifecycle listener of an animation: told of each lifecycle step of the view it runs on. */
interface AnimListener : DefaultLifecycleObserver
