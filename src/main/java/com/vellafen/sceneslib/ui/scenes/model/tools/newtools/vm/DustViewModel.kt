package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.vm

import androidx.lifecycle.MutableLiveData
import app.ui.binding2.BaseViewModel

/** State of the speaker dust page: the selected mode tab (0 or 1). */
class DustViewModel : BaseViewModel() {

    val tabIndex = MutableLiveData<Int>()
}
