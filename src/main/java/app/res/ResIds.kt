package app.res

import cn.mandroidtwo.igctsfun.R

/** View ids under the names the app's code uses; they point at R. */
object ResIds {
    @JvmField val spinner1 = R.id.spinner1
}
