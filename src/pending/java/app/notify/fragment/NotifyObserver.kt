/*
 * Passes each changed value to the fragment adapter's setItems. The value is cast unchecked to
 * List<Descriptor>, so T must be that list type.
 */
package app.notify.fragment

import app.model.Descriptor
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyAppFragment
import support.lifecycle.Observer

class NotifyObserver<T>(private val fragment: NotifyAppFragment) : Observer<T> {
    override fun onChanged(t: T) {
        fragment.adapter.setItems(t as List<Descriptor>)
    }
}
