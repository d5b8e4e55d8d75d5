package app.module.cleanup.core

import cn.mandroidtwo.igctsfun.R

/** Styles of the app manager loading dialog; they point at R. */
object StyleRes {
    @JvmField val LoadingDialogTheme = R.style.LoadingDialogTheme
}
