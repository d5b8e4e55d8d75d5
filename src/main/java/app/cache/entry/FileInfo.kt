package app.cache.entry

import android.graphics.drawable.Drawable

/** An APK file found on storage: its app name and package, path, time, icon, and size (bytes and as text). */
data class FileInfo(
    val name: String,
    val packageName: String,
    val path: String,
    val timestamp: Long,
    val thumbnail: Drawable?,
    val size: Long,
    val formattedSize: String
)
