/*
 * Selection-change listener that ignores every checked-item index it receives.
 */
package app.cleanup.appsize.ui

import app.clean.tabs.UnusedAppAdapter

class NoOpIndexListener : UnusedAppAdapter.OnSelectChangeListener {
    override fun onItemCheckedChange(index: Int) {
    }
}
