package com.cleaner.cleanup.module

import cn.mandroidtwo.igctsfun.R

/** Layout ids of the app manager page under the names its activity uses; they point at R. */
object LayoutRes {
    @JvmField val cleanup_fragment_app_manager_main = R.layout.cleanup_fragment_app_manager_main
    @JvmField val cleanup_app_manager_tab_item = R.layout.cleanup_app_manager_tab_item
    @JvmField val cleanup_app_manager_popup_window_use_frequency = R.layout.cleanup_app_manager_popup_window_use_frequency
    @JvmField val cleanup_app_manager_popup_window_app_size = R.layout.cleanup_app_manager_popup_window_app_size
    @JvmField val cleanup_app_manager_popup_window_install_time = R.layout.cleanup_app_manager_popup_window_install_time
}
