/*
 * Passes Battery.notifyListeners to Battery.listeners.dispatch whenever this task is invoked.
 */
package app.ad.lifecycle.monitor

class BatteryTask : () -> Unit {
    override fun invoke() {
        Battery.listeners.dispatch(Battery.notifyListeners)
    }
}
