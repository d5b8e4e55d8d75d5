/*
 * Shows the battery level in the fragment's progress text and animation on each change. A level of
 * zero or below leaves both views as they were.
 */
package app.ads.popup.content

import android.view.View
import app.ad.lifecycle.monitor.Battery
import app.ads.databinding.FragmentEmptyScreenBinding
import kotlin.math.max
import androidx.lifecycle.Observer as o0O0OO0O

class ProgressObserver<T>(val owner: EmptyScreenFragment) : o0O0OO0O<T> {
    override fun onChanged(o: T) {
        val battery = o as Battery.BatteryState
        val level = battery.level
        if (level > 0) {
            with((owner.requireBinding() as FragmentEmptyScreenBinding).progressText) {
                text = "$level%"
                visibility = View.VISIBLE
            }
            with((owner.requireBinding() as FragmentEmptyScreenBinding).progressAnimation) {
                // Integer math maps level onto frames, for example 50 gives 29 and 1 gives 0,
                // which is raised to 1.
                setFrame(max(level * 58 / 100, 1))
                visibility = View.VISIBLE
            }
        }
    }
}
