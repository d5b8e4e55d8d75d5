package com.app.scenes.ui.scene.model.tools.newtools.util

import android.Manifest

/** The permissions the magnifier page needs before it starts the camera. */
object PermissionHelper {
    val PERMISSIONS_REQUIRED = arrayOf(Manifest.permission.CAMERA)
}
