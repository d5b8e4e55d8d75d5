package app.main.module

import cn.mandroidtwo.igctsfun.R

/** Resource ids of the scenes module under the names the code uses. */
object SceneResourceIds {
    @JvmField val scenes_write_phone_permission = R.string.scenes_write_phone_permission
    @JvmField val scenes_clean_need_permiss = R.string.scenes_clean_need_permiss
    @JvmField val app_name = R.string.app_name
}
