package ads.render

import cn.mandroidtwo.igctsfun.R

// Layout ids of the native-ad renderers.
object LayoutIds {
    val ad_render_simple_native = R.layout.ad_render_simple_native
}
