/*
 * A single shared status consumer that records one tracking event for each of two AdStatus
 * ordinals. A null status, or any other ordinal, does nothing.
 */
package app.ad.fragment

import app.security.crypto.StringDecoder
import app.media.download.ResultCallback as O00O0O00_2
import app.config.EventDispatcher as EventTracker
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object StaticStatusConsumer
    : O00O0O00_2<AdStatus> {

    override fun accept(status: AdStatus?) {

        if (status != null) {
            // Matching on ordinal ties each case to its position in the AdStatus declaration, so
            // reordering that enum changes which event fires.
            when (status.ordinal) {

                3 -> {
                    val bytes = byteArrayOf()
                    EventTracker.track(StringDecoder.decode(bytes, 242))
                }
                4 -> {
                    val bytes = byteArrayOf()
                    EventTracker.track(StringDecoder.decode(bytes, 101))
                }
            }
        }
    }
}
