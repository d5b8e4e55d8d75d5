/*
 * Picks a directory for app files: a folder named after the app inside the first external media
 * directory, or the internal files directory if that folder cannot be used.
 */
package app.gson

import android.content.Context
import java.io.File
import app.R

internal fun android.content.Context.resolveStorageDir(): File {
    val appContext = applicationContext
    val externalMediaDir = externalMediaDirs.firstOrNull()?.let { dir ->
        val imagesDir = File(dir, appContext.resources.getString(R.string.app_name))
        imagesDir.mkdirs()
        imagesDir
    }

    // This is null when there are no external media directories; if mkdirs failed, the folder does
    // not exist, and filesDir is used instead.
    return if (externalMediaDir?.exists() == true) {
        externalMediaDir
    } else {
        appContext.filesDir
    }
}
