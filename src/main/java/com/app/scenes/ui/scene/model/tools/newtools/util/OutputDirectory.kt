package com.app.scenes.ui.scene.model.tools.newtools.util

import android.content.Context
import java.io.File

/** Where the magnifier page keeps its pictures: the app's first external media folder when it exists, else its files folder. */
fun getOutputDirectory(context: Context): File {
    val mediaDir = context.externalMediaDirs.firstOrNull()
    return if (mediaDir != null && mediaDir.exists()) mediaDir else context.filesDir
}
