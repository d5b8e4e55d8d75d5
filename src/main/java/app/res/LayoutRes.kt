package app.res

import cn.mandroidtwo.igctsfun.R

/** Layout ids under the names the app's code uses; they point at R (the spinner rows at the platform's). */
object LayoutRes {
    @JvmField val cleanup_app_manager_spiner = R.layout.cleanup_app_manager_spiner
    @JvmField val simple_spinner_item = android.R.layout.simple_spinner_item
    @JvmField val simple_spinner_dropdown_item = android.R.layout.simple_spinner_dropdown_item
}
