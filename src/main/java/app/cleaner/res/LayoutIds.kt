package app.cleaner.res

import cn.mandroidtwo.igctsfun.R

/** Layout ids under the names the media list headers use; they point at R. */
object LayoutIds {
    @JvmField val cleanup_item_media_catogry = R.layout.cleanup_item_media_catogry
}
