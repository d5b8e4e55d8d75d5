/*
 * Adapts the KuaiShou video SDK into an RxJava mapping function, turning each SdkConfig.SdkParams
 * input into VideoSdkParams and loading video with the callback's context.
 */
package app.feed.fragment

import app.feed.content.sdk.VideoSdkParams
import app.security.crypto.StringDecoder
import ads.report.codes.SdkConfig
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.rxjava3.functions.Function as o0OoOO

class KuaiShouVideoFunction<T, R>(@JvmField val config: Callback2, @JvmField val video: KuaiShouVideo) : o0OoOO<Any, Any> {
    override fun apply(t: Any): Any {
        // Input of another type throws ClassCastException here, outside the try, so it is not
        // wrapped.
        val params = t as SdkConfig.SdkParams
        // Any failure from the video SDK is rethrown as an unchecked exception
        try {
            return video.loadVideo(config.context, VideoSdkParams(params.getSdkAppid(), params.getSdkCode(), params.getPromoteId()))
        } catch (e: Throwable) {
            // The SDK's exception is kept as the cause.
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 215), e)
        }
    }
}
