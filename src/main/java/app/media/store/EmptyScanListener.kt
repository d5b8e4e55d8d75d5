/*
 * Scan-completion callback whose handler ignores both the scanned path and the resulting URI.
 */
package app.media.store

import android.media.MediaScannerConnection
import android.net.Uri

object EmptyScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {}
}
