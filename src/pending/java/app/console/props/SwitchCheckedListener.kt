/*
 * Persists a compound button's checked state to PrefsStore under Constants.windowKey on every
 * toggle.
 */
package app.console.props

import android.widget.CompoundButton
import app.common.prefs.store.PrefsStore
import app.sync.throttle.Constants

object SwitchCheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val prefsStore = PrefsStore
        // Both on and off are written, so the stored value follows the latest toggle.
        prefsStore.encode(Constants.windowKey, isChecked)
    }
}
