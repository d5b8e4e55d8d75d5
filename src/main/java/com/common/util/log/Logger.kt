package com.common.util.log

import android.util.Log

/** Debug log of the tool pages: writes each line under its own tag. */
object Logger {

    private const val TAG = "Logger"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }
}
