package com.tz.scenes.utils

// Empty callback passed by checkAndroidVer.
object ClipBoardCheckAndroidVer2 : () -> Unit {
    override fun invoke() {
    }
}
