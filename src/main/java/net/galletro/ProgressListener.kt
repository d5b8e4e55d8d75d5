/*
 * Callbacks for a download's progress. ProgressSource calls update after each read.
 */
package net.galletro

interface ProgressListener {
    fun onFailed(throwable: Throwable)
    fun onClose()
    fun onStateChanged(state: Boolean)
    fun update(bytesRead: Long, totalBytesRead: Long, contentLength: Long)
}
