package com.tz.scenes.utils

// Empty callback passed by checkAndroidVer.
object ClipBoardCheckAndroidVer1 : () -> Unit {
    override fun invoke() {
    }
}
