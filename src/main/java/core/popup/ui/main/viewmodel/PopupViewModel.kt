package core.popup.ui.main.viewmodel

import android.app.Application
import android.content.Context

/**
 * Entry of the popup module: the start-up callbacks initialize it with the application (and the
 * base context, when there is one), which it keeps for the popups.
 */
object PopupViewModel {

    lateinit var application: Application
        private set

    var context: Context? = null
        private set

    /** Debug build of the module: turns on the ad SDK's debug output. */
    var debug: Boolean = false

    fun initialize(application: Application, context: Context = application) {
        this.application = application
        this.context = context
    }
}
