package app.ad.status

import androidx.lifecycle.ViewModel
import app.popup.flow.PopupParams
import app.scenes.popup.manager.PopupScene
import app.security.crypto.StringDecoder

/**
 * The popup pages' view model, shared through the activity that holds the popup: the flow's parameters of the
 * popup being shown ([popup]) and its scene ([config]: icon, texts, steps). The pages read both and report their
 * events with [params].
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

    companion object {
        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), 12)
    }
}
