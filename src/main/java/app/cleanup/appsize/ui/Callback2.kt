/*
 * Casts each emission to Boolean? and discards it; any other type throws ClassCastException.
 */
package app.cleanup.appsize.ui

import androidx.lifecycle.Observer

object Callback2 : Observer<Any?> {
    override fun  onChanged(o:Any?) {
        val enabled = o as Boolean?
    }
}
