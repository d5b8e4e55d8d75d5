/*
 * Exposes the home tools' icon drawables as static fields, each copying the id of the R.drawable
 * entry with the identical name. @JvmField lets Java code read each one directly, without a
 * getter.
 */
package com.app.main.home

import cn.mandroidtwo.igctsfun.R

/** Icons of the home tools under the names their code uses; they point at R. */
object FuncIcons {
    /**
     * Each value is read from R when the object is first used and never changes afterwards; a new
     * entry needs a drawable of the same name in the resources, or the line will not compile.
     */
    @JvmField val ic_func_album = R.drawable.ic_func_album
    @JvmField val ic_func_app_manager = R.drawable.ic_func_app_manager
    @JvmField val ic_func_camera_check = R.drawable.ic_func_camera_check
    @JvmField val ic_func_caton_opt = R.drawable.ic_func_caton_opt
    @JvmField val ic_func_cool_down = R.drawable.ic_func_cool_down
    @JvmField val ic_func_envelope_test = R.drawable.ic_func_envelope_test
    @JvmField val ic_func_esidual_clean = R.drawable.ic_func_esidual_clean
    @JvmField val ic_func_moblie_antivirus = R.drawable.ic_func_moblie_antivirus
    @JvmField val ic_func_network_speed = R.drawable.ic_func_network_speed
    @JvmField val ic_func_network_test = R.drawable.ic_func_network_test
    @JvmField val ic_func_phone_speed = R.drawable.ic_func_phone_speed
    @JvmField val ic_func_power_save = R.drawable.ic_func_power_save
    @JvmField val ic_func_qq = R.drawable.ic_func_qq
    @JvmField val ic_func_shortvideo = R.drawable.ic_func_shortvideo
    @JvmField val ic_func_signal_opt = R.drawable.ic_func_signal_opt
    @JvmField val ic_func_tools = R.drawable.ic_func_tools
    @JvmField val ic_func_wechat = R.drawable.ic_func_wechat
}
