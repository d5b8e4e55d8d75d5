package com.support.reflect.invoke

import android.content.res.Resources
import android.util.DisplayMetrics

/** Resources calls made through a helper (the hidden-string arguments name the call): display metrics. */
object ResourcesInvoker {
    @JvmStatic
    fun displayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics

    @JvmStatic
    fun getDisplayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = displayMetrics(bytes, key, resources)
}
