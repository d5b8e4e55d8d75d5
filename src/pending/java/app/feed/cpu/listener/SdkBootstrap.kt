/*
 * Starts the DP SDK, choosing between two init arguments depending on whether a request parsed
 * from a URL could be pushed into the SDK by reflection. composeTag stands apart and joins the
 * current fragment's call-to-action text with a name. init relies on applyConfig and swallows
 * every failure from parsing or reflection, so once past the retry guard DPSdk.init is still
 * called.
 */
package app.feed.cpu.listener

import android.content.Context
import app.data.source.SourceParser
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder
import support.state.ValueHolder
import app.text.span.SpanHelper
import app.ui.fragment.FragmentRegistry
import app.ui.fragment.LabelledFragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import video.api.VideoApi
import video.api.model.SdkRequest
import video.api.state.SdkRequestHolder
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Initializes the ByteDance DP SDK and builds tags from the current plugin.
 */
internal object SdkBootstrap {

    @JvmField
    val initState = ValueHolder<Boolean>()

    /**
     * Read by init, which refuses to run once the count reaches 3; init itself only reads it.
     */
    @JvmField
    val retryCount = AtomicInteger(0)

    /**
     * Returns the current plugin's ctaText unchanged, possibly null, when it or name is null or
     * empty; otherwise ctaText, a decoded separator and name, so "Go" and "x" give "Go" plus
     * separator plus "x".
     */
    fun composeTag(name: String?): String? {
        val plugin = FragmentRegistry.getInstance().current
        val pluginTag = plugin?.ctaText
        return when {
            // A missing or empty plugin text wins over name, so a name alone never yields a tag.
            pluginTag.isNullOrEmpty() -> pluginTag
            name.isNullOrEmpty() -> pluginTag
            else -> pluginTag + Base64Decryptor.decryptBase64(byteArrayOf(), 102) + name
        }
    }

    /**
     * Builds the SDK config, applies the request parsed from [url] and initializes the SDK.
     */
    fun init(context: Context, url: String?) {
        // At 3 or more, init only logs a warning with the count and returns without touching the
        // SDK.
        if (retryCount.get() >= 3) {
            LabelledFragment.warn(
                Base64Decryptor.decryptBase64(byteArrayOf(), 5),
                SpanHelper.formatWithBuilder(byteArrayOf(), 213, StringBuilder().append(Base64Decryptor.decryptBase64(byteArrayOf(), 18)).append(retryCount.get()))
            )
            return
        }

        // Debug logging is on, AppLog initialization is off, and CpuInitListener receives the
        // SDK's init callback.
        val dpConfig = DPSdkConfig.Builder()
            .debug(true)
            .needInitAppLog(false)
            .initListener(CpuInitListener)
            .build()

        // True only when a request was parsed from url and applied without throwing; an empty url,
        // a null parse result or any Throwable all yield false.
        val applied = try {
            val source = if (url.isNullOrEmpty()) {
                LabelledFragment.log(
                    StringDecoder.decode(byteArrayOf(), 221),
                    Base64Decryptor.decryptBase64(byteArrayOf(), 94)
                )
                null
            } else {
                // SourceParser reduces the url first, then VideoApi.parse turns the result into an
                // SdkRequest, which may be null.
                VideoApi.parse(SourceParser.parseSource(url))
            }
            if (source != null) {
                applyConfig(source)
                true
            } else {
                LabelledFragment.log(
                    StringDecoder.decode(byteArrayOf(), 78),
                    Base64Decryptor.decryptBase64(byteArrayOf(), 92)
                )
                false
            }
        } catch (t: Throwable) {
            // Catching Throwable keeps parse and reflection failures from aborting startup; the
            // SDK is initialized below either way.
            t.printStackTrace()
            false
        }

        // Only the second argument of DPSdk.init depends on applied, so the SDK starts with one of
        // two values.
        if (applied) {
            DPSdk.init(context, Base64Decryptor.decryptBase64(byteArrayOf(), 129), dpConfig)
        } else {
            DPSdk.init(context, StringDecoder.decode(byteArrayOf(), 56), dpConfig)
        }
        // The logged settings come from the holder's current request, not from the request parsed
        // above.
        val request = SdkRequestHolder.current
        val tag = Base64Decryptor.decryptBase64(byteArrayOf(), 65)
        val message = StringBuilder()
        SpanHelper.appendFlag(byteArrayOf(), 55, message, applied)
        LabelledFragment.log(
            tag,
            message.append(StringDecoder.decode(byteArrayOf(), 17)).append(request.settings).toString()
        )
    }

    /**
     * Hands the request to the SDK's internal static setter via reflection.
     */
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Finds a class and a method taking an SdkRequest by decoded names, opens it with
     * setAccessible and invokes it; the receiver argument is ignored for a static method. Lookup
     * and invocation exceptions propagate to init, which catches them.
     */
    fun applyConfig(config: SdkRequest) {
        val controlClazz = Class.forName(StringDecoder.decode(byteArrayOf(), 150))
        val method = controlClazz.getDeclaredMethod(Base64Decryptor.decryptBase64(byteArrayOf(), 138), SdkRequest::class.java)
        method.isAccessible = true
        method.invoke(controlClazz, config)
    }
}
