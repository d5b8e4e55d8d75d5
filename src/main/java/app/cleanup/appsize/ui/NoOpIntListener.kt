/*
 * Select-change listener whose callback ignores every position it receives.
 */
package app.cleanup.appsize.ui

import app.clean.tabs.UnusedAppAdapter

class NoOpIntListener : UnusedAppAdapter.OnSelectChangeListener {
    override fun onItemCheckedChange(pos:Int) {}
}
