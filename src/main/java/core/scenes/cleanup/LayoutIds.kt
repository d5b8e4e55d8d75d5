package core.scenes.cleanup

import cn.mandroidtwo.igctsfun.R

/** Layout ids under the names the junk detail page uses; they point at R. */
object LayoutIds {
    @JvmField val cleanup_fragment_junk_detail = R.layout.cleanup_fragment_junk_detail
}
