package app.ads.loader

import android.content.Context
import app.kots.startup.ActivityCallback

/** Shows the loading indicator of the activity a share starts from (the share listeners hide it when the share ends). */
object PopupViewModel {
    @JvmStatic
    fun show(context: Context) {
        (context as? ActivityCallback)?.setLoading(true)
    }
}
