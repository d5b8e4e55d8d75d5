package app.ad.status

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.entry.SceneTask
import app.media.download.Resource
import app.media.download.ResultCallback
import app.popup.flow.PopupParams
import app.scenes.popup.manager.PopupScene
import app.security.crypto.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The popup pages' view model, shared through the activity that holds the popup: the flow's parameters of the
 * popup being shown ([popup]) and its scene ([config]: icon, texts, steps). The pages read both and report their
 * events with [params]. The task-list page runs the scene's steps through it: the steps ([itemsLiveData]), the
 * step being run ([countLiveData]), and whether the popup's ad has loaded ([adLoadedLiveData]).
 */
class PopupViewModel : ViewModel() {

    lateinit var popup: PopupParams

    lateinit var config: PopupScene

    // the scene under the getter name that the pages call
    @JvmName("configOf")
    fun getConfig(): PopupScene = config

    // the flow's event parameters (its own parameters and the flow key)
    val params: Map<String, String>
        get() = popup.toParamMap()

    fun getEventParams(): Map<String, String> = params

    val adLoadedLiveData = MutableLiveData<Resource<Boolean>>()

    val itemsLiveData = MutableLiveData<List<SceneTask>>()

    val countLiveData = MutableLiveData<Int>()

    // Runs the scene's steps one by one, then reports to the page that they are done.
    fun sceneTasks(callback: ResultCallback<Any>) {
        viewModelScope.launch {
            ShowTaskLambda(this@PopupViewModel, ResultCallback<Boolean> { callback.accept(it) }).run()
        }
    }

    // Waits until the popup's ad has loaded, at most the given time.
    suspend fun waitAdLoadEnd(timeMillis: Long) {
        withTimeoutOrNull(timeMillis) {
            while (adLoadedLiveData.value?.data != true) {
                delay(100L)
            }
        }
    }

    companion object {
        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), 12)
    }
}
