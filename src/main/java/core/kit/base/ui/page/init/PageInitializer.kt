package core.kit.base.ui.page.init

import android.app.Activity

// Start-of-page hook the main screen calls in initData; no other version of the code shows what it set up.
object PageInitializer {
    fun init(activity: Activity) {
    }
}
