/*
 * View model that keeps a boolean state and publishes each update through stateChanges; this class
 * never writes initialState.
 */
package app.scenes.model

import androidx.lifecycle.MutableLiveData
import app.ui.binding2.BaseViewModel

internal class GlideManagerHolder : BaseViewModel() {
    // 使用MutableLiveData保持状态
    val initialState = MutableLiveData<Boolean>()

    val stateChanges = MutableLiveData<Boolean>()

    // 当前状态
    private var currentState = false

    fun updateState(newState: Boolean) {
        currentState = newState
        // LiveData.setValue must be called on the main thread, so updateState has the same
        // requirement.
        stateChanges.value = newState
    }
}
