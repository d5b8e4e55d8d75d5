package app.scenes

import cn.mandroidtwo.igctsfun.R

/** Layout ids of the scenes package under the names its screens use; they point at R. */
object LayoutIds {
    @JvmField val scenes_fragment_landing_content_news = R.layout.scenes_fragment_landing_content_news
    @JvmField val scenes_item_landing_guide = R.layout.scenes_item_landing_guide
    @JvmField val scenes_item_menu_jump = R.layout.scenes_item_menu_jump
    @JvmField val scenes_item_home_footer = R.layout.scenes_item_home_footer
    @JvmField val dialog_android_data_activity = R.layout.dialog_android_data_activity
    @JvmField val scenes_item_host_delay = R.layout.scenes_item_host_delay
    @JvmField val scenes_fragment_landing_content_report = R.layout.scenes_fragment_landing_content_report
}
