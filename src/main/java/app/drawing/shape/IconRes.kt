/*
 * Exposes the drawable ids of the scene guide icons for Java and Kotlin callers. In an object,
 * @JvmField makes each entry a static field, so Java reads IconRes.ic_qq_function with no INSTANCE
 * or getter. Each value is just the R id, so a renamed drawable only needs its R reference changed
 * here.
 */
package app.drawing.shape

import cn.mandroidtwo.igctsfun.R

/** Guide icons of the in-app scenes under the names their code uses; they point at R. */
object IconRes {
    @JvmField val shape_android_data_activity = R.drawable.shape_android_data_activity
    /**
     * The double underscore after ic is part of the resource name and must match R exactly, as
     * must every other entry.
     */
    @JvmField val ic__mobilacceleration_function = R.drawable.ic__mobilacceleration_function
    @JvmField val ic__safe_function = R.drawable.ic__safe_function
    @JvmField val ic__signaloptimization_function = R.drawable.ic__signaloptimization_function
    @JvmField val ic_camera_function = R.drawable.ic_camera_function
    @JvmField val ic_cooling_function = R.drawable.ic_cooling_function
    @JvmField val ic_garbagecleaning_function = R.drawable.ic_garbagecleaning_function
    @JvmField val ic_hortvideo_function = R.drawable.ic_hortvideo_function
    @JvmField val ic_networkacceleration_function = R.drawable.ic_networkacceleration_function
    @JvmField val ic_prevent_function = R.drawable.ic_prevent_function
    @JvmField val ic_qq_function = R.drawable.ic_qq_function
    @JvmField val ic_redpacket_function = R.drawable.ic_redpacket_function
    @JvmField val ic_residue_function = R.drawable.ic_residue_function
    @JvmField val ic_saving_function = R.drawable.ic_saving_function
    @JvmField val ic_slowoptimization_function = R.drawable.ic_slowoptimization_function
    @JvmField val ic_velocity_function = R.drawable.ic_velocity_function
    @JvmField val ic_wechat_function = R.drawable.ic_wechat_function
    @JvmField val scenes_app_manager_icon = R.drawable.scenes_app_manager_icon
}
