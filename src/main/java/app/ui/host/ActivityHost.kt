/*
 * Contract for a host that exposes its Activity and parent view and holds a binding.
 */
package app.ui.host

import android.app.Activity
import android.view.ViewGroup

interface ActivityHost {

    fun getActivity(): Activity?
    fun getParent(): ViewGroup?
    fun setBinding(binding: Any)
    fun isBoundTo(binding: Any): Boolean
    fun close()
}
