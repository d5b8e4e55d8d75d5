package app.module.cleanup.core

import cn.mandroidtwo.igctsfun.R

/** View ids of the app manager loading dialog; they point at R. */
object ResIds {
    @JvmField val iv_loading = R.id.iv_loading
}
