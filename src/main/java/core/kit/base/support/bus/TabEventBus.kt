package core.kit.base.support.bus

import androidx.lifecycle.MutableLiveData

// Bus that tells the main screen to rebuild its tabs: observers run on each posted event.
class TabEventBus private constructor() : MutableLiveData<Any>() {
    companion object {
        private val holder by lazy { TabEventBus() }

        fun getInstance(): TabEventBus = holder
    }
}
