package app.ad.status

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.entry.SceneTask
import app.config.EventDispatcher
import app.config.pipeline.AdLoader
import app.media.download.Resource
import app.media.download.ResultCallback
import app.popup.flow.PopupParams
import app.scenes.popup.manager.PopupScene
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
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

    // the flow's parameters under the getter name that the ad listeners call
    @JvmName("popupOf")
    fun getPopup(): PopupParams = popup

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

    // --- the popup scene page's flow (PopupScenesFragment) ---

    // the flow's parameters under the name that the popup scene page calls
    var sceneData: PopupParams
        get() = popup
        set(value) {
            popup = value
        }

    // the page's step: 1 the scene's page, 2 the guide, 3 the reward ad, 4 the result page, 5 the full-screen ad
    var step = 0

    // whether a reward ad waits to be shown (the page clears it when it shows the ad)
    val adPending = AtomicBoolean(false)

    // the key under which the page reports the step it was left at: the flow's key
    fun stepEventKey(): String = popup.flowKey

    // a step's page is shown when the flow names an ad for that step (as the plaque page picks its step's ad)
    fun shouldShowPage(): Boolean {
        val name = when (step) {
            1 -> popup.stepAd1
            2 -> popup.stepAd2
            3 -> popup.stepAd3
            4 -> popup.stepAd4
            else -> ""
        }
        return !name.isNullOrEmpty()
    }

    // the reward ad is shown once it has loaded (what waitAdLoadEnd waits for)
    fun shouldShowAd(): Boolean = adLoadedLiveData.value?.data == true

    fun isAdReady(activity: Activity, adId: String): Boolean = AdLoader.getInstance().isReady(adId)

    // the banner's show and close are reported under the popup's event name, as PopupEventHandler reports a
    // shown (3) and a closed (6) ad
    fun onBannerShown() {
        EventDispatcher.dispatchEvent(
            popup.sceneName,
            mapOf(StringDecoder.decode(byteArrayOf(), 16) to Base64Decryptor.decryptBase64(byteArrayOf(), 99))
        )
    }

    fun onBannerClosed(activity: Activity) {
        EventDispatcher.dispatchEvent(
            popup.sceneName,
            mapOf(Base64Decryptor.decryptBase64(byteArrayOf(), 25) to StringDecoder.decode(byteArrayOf(), 80))
        )
    }

    // the flow's end closes the popup's activity, as the page's close button does
    fun finishPopup(activity: Activity) {
        activity.finish()
    }

    companion object {
        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), 12)

        // the log tag under the name that the popup scene page calls
        @JvmField
        val LOG_TAG: String = logTag
    }
}
