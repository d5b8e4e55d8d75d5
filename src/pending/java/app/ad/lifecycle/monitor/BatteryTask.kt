package app.ad.lifecycle.monitor

class BatteryTask : () -> Unit {
    override fun invoke() {
        Battery.stateHolder.update(Battery.notifyListeners)
    }
}
