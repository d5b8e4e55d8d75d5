package com.vellafen.module.cleanup.ui.point.menu

// errors from the permission request are ignored
internal val ErrorLogAction: (Throwable) -> Unit = { }
