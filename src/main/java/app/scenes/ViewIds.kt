package app.scenes

import cn.mandroidtwo.igctsfun.R

/** View ids of the scenes package under the names its screens use; they point at R. */
object ViewIds {
    @JvmField val landing_content_news = R.id.landing_content_news
    @JvmField val root_layout = R.id.root_layout
    @JvmField val desc = R.id.desc
}
