/*
 * Callback that receives events and actions from an ActivityHost and answers each with a Boolean.
 */
package app.ui.host

import ui.nativead.binder.ViewBinder

interface HostCallback {
    fun onHostEvent(source: ActivityHost, event: ViewBinder?): Boolean
    fun onHostAction(source: ActivityHost, action: ViewBinder, event: ViewBinder?): Boolean
    fun close()
}
