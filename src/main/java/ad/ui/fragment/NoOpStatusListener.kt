/*
 * A status callback that ignores every value, used as AdFragment's default listener.
 */
package ad.ui.fragment

import app.media.download.ResultCallback as Callback2
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object NoOpStatusListener : Callback2<AdStatus> {
    override fun accept(t: AdStatus) {}
}
