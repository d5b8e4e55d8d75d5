package app.ui.host

import android.app.Activity
import android.view.ViewGroup

interface ActivityHost {

    fun getActivity(): Activity
    fun getParent(): ViewGroup
    fun publish(event: Any)
    fun handleEvent(event: Any): Boolean
    fun close()
}
