package app.module.res

import cn.mandroidtwo.igctsfun.R

/** Drawable ids under the names the cleaner tabs use; they point at R. */
object CleanupResourceIds {
    @JvmField val cleanup_icon_arrow_down_white = R.drawable.cleanup_icon_arrow_down_white
    @JvmField val cleanup_box_recovery_nor = R.drawable.cleanup_box_recovery_nor
    @JvmField val cleanup_box_recovery_selet = R.drawable.cleanup_box_recovery_selet
    @JvmField val cleanup_video_recycle_empty = R.drawable.cleanup_video_recycle_empty
    @JvmField val cleanup_images_recycle_empty = R.drawable.cleanup_images_recycle_empty
}
