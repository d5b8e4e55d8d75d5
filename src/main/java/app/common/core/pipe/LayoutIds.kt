package app.common.core.pipe

import cn.mandroidtwo.igctsfun.R

/** Layout ids of the web pages under the names their fragments use; they point at R. */
object LayoutIds {
    @JvmField val pi__layout_web_embed = R.layout.pi__layout_web_embed
}
