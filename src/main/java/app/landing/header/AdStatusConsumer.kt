/*
 * Callback that casts each accepted result to AdStatus; any other type throws ClassCastException,
 * nothing more.
 */
package app.landing.header

import app.media.download.ResultCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusConsumer<T> : ResultCallback<T> {

    companion object {
        @JvmField
        val INSTANCE = AdStatusConsumer<Any>()
    }

    override fun accept(t: T) {
        @Suppress("UNUSED_VARIABLE")
        val status = t as AdStatus
    }
}
