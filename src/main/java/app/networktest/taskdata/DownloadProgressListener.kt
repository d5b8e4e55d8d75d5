/*
 * Forwards download callbacks to the manager's own listener and keeps running totals in shared
 * LongRef cells. Each update adds p0 to bytesRef, adds p2 to speedRef only when p0 equals p1, then
 * reports both totals.
 */
package app.networktest.taskdata

import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.jvm.internal.Ref
import net.galletro.ProgressListener

class DownloadProgressListener(
    val manager: NetworkDownloadManager,
    val bytesRef: Ref.LongRef,
    val speedRef: Ref.LongRef,
) : ProgressListener {
    override fun onFailed(e: Throwable) {
        manager.listener?.onFailed(e)
    }

    override fun onStateChanged(z: Boolean) {
        manager.listener?.onStateChanged(z)
    }

    override fun update(p0: Long, p1: Long, p2: Long) {
        bytesRef.element += p0
        // Example: update(100, 100, 5) adds 100 and 5; update(100, 200, 5) adds only the 100.
        if (p0 == p1) {
            speedRef.element += p2
        }
        manager.listener?.update(p0, bytesRef.element, speedRef.element)
    }

    override fun onClose() {

    }
}
