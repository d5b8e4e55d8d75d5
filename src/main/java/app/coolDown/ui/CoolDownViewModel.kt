package app.coolDown.ui

import androidx.lifecycle.MutableLiveData
import app.drawing.shape.model.NamedHandler
import app.drawing.shape.model.RuleSet
import app.ui.binding2.BaseViewModel
import kotlinx.coroutines.delay

/**
 * The cool-down page's steps: each step takes a second and counts [progress] down by one, so the
 * countdown that the page shows goes from the number of steps to 0 as the task list runs.
 */
class CoolDownViewModel : BaseViewModel() {

    val progress: MutableLiveData<Int> = MutableLiveData()

    val taskData: RuleSet
        get() {
            val steps = mutableListOf<NamedHandler>()
            repeat(STEPS) {
                steps.add(NamedHandler("") {
                    delay(1000)
                    progress.setValue((progress.value ?: 0) - 1)
                    return@NamedHandler true
                })
            }
            progress.setValue(steps.size)
            return RuleSet("", "", steps)
        }

    companion object {
        private const val STEPS = 3
    }
}
