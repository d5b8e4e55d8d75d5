/*
 * Holds observable download UI state in a ViewModel. Piece flags live in a plain map and reach
 * observers only through setPieceState, so direct writes to pieceStates are not observed.
 */
package app.download.dao

import app.clean.tabs.UnusedAppAdapter
import app.download.model.FileInfo
import androidx.lifecycle.ViewModel as o000oOoO
import androidx.lifecycle.MutableLiveData as oo0o0O0O
import java.math.BigDecimal

class DownloadState : o000oOoO() {

    val pieceStates: MutableMap<Int, Boolean> = mutableMapOf()
    var tasks = mutableMapOf<Int, UnusedAppAdapter>()

    fun setPieceState(index: Int, state: Boolean) {
        pieceStates[index] = state
        // Posts the same map instance each time, so observers also see later mutations;
        // LiveData.setValue must run on the main thread.
        pieceStatesFlow.setValue(pieceStates)
    }
    var pieceStatesFlow: oo0o0O0O<MutableMap<Int, Boolean>> = oo0o0O0O(LinkedHashMap())
    var downloadedBytes = oo0o0O0O(BigDecimal(0L))
    var message = oo0o0O0O("")
    val selectedMap: MutableMap<String, Boolean> = mutableMapOf()
    var activeTags = oo0o0O0O(mutableSetOf<FileInfo>())
    var running = oo0o0O0O(false)
    var statusText = oo0o0O0O("")
}
