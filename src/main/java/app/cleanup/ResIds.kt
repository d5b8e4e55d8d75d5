package app.cleanup

import cn.mandroidtwo.igctsfun.R

/** View ids of the app manager sort popup; they point at R. */
object ResIds {
    @JvmField val btnOne = R.id.btnOne
    @JvmField val btnTwo = R.id.btnTwo
}
