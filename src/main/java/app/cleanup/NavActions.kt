package app.cleanup

import cn.mandroidtwo.igctsfun.R

/** Sort-arrow drawables of the app manager tabs; they point at R. */
object NavActions {
    @JvmField val app_manager_pop_up = R.drawable.app_manager_pop_up
    @JvmField val app_manager_pop_down = R.drawable.app_manager_pop_down
}
