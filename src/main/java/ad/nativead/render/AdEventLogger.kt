/*
 * Turns ad-manager callbacks into log lines. Each callback builds a message from decoded labels
 * plus describeParam's summary of the ADParam, then sends it through AdSourceName.log with a
 * decoded tag. describeParam is the formatter shared by the logging callbacks. oooO000 also
 * appends a status label and, on load failure, the fields of the attached load error. The class
 * keeps no state of its own, so callbacks can arrive in any order.
 */
package ad.nativead.render

import com.vimedia.ad.common.ADError as LoadError
import app.config.pipeline.AdSourceName
import app.base.core.util.log.log
import app.util.CoroutineUtils
import app.security.crypto.StringDecoder as BuilderDecoder
import app.security.crypto.StringDecoder
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import app.security.crypto.StringDecoder as KeyedByteDecoder

class AdEventLogger : ADManager.ooO0o0oO {
    companion object {
        /**
         * Shared instance built by CoroutineUtils.defer from the no-argument constructor.
         */
        val instanceHolder = CoroutineUtils.defer { AdEventLogger() }

        init {
            StringDecoder.decode(byteArrayOf(), 44)
        }
    }

    /**
     * A null param yields a single decoded placeholder. Otherwise decoded labels are interleaved
     * with position name, type, strategy name, platform name, id and ecpm, always in that fixed
     * order.
     */
    fun describeParam(param: ADParam?): String {
        if (param == null) {
            return StringDecoder.decode(byteArrayOf(), 130)
        }
        return StringBuilder().run {
            append(KeyedByteDecoder.decode(byteArrayOf(), 35))
            append(param.positionName)
            append(KeyedByteDecoder.decode(byteArrayOf(), 109))
            append(param.type)
            append(StringDecoder.decode(byteArrayOf(), 149))
            append(param.strategyName)
            append(KeyedByteDecoder.decode(byteArrayOf(), 4))
            append(param.platformName)
            append(StringDecoder.decode(byteArrayOf(), 254))
            append(param.id)
            append(StringDecoder.decode(byteArrayOf(), 108))
            append(param.ecpm)
            toString()
        }
    }

    /**
     * Logs one line whose message is a decoded prefix followed by describeParam's summary of the
     * param.
     */
    override fun ooO0o0oO(param: ADParam?) {
        AdSourceName.log(
            StringDecoder.decode(byteArrayOf(), 18),
            StringDecoder.decode(byteArrayOf(), 74) + describeParam(param)
        )
    }

    /**
     * Builds a status line in three parts: the param summary, a label chosen from the result code
     * with the raw code in brackets, and, for load failures only, details taken from the param's
     * load error.
     */
    override fun oooO000(param: ADParam?, result: Int) {
        var msg: String = ""
        msg = StringDecoder.decode(byteArrayOf(), 170) + describeParam(param) + " "
        // Codes outside the eight listed statuses get an empty label but keep their bracketed
        // number; for example, a result of 42 that matches no constant adds just "[42] ".
        msg += when (result) {
            ADParam.ADItemStaus_Loading -> KeyedByteDecoder.decode(byteArrayOf(), 246)
            ADParam.ADItemStaus_LoadFail -> KeyedByteDecoder.decode(byteArrayOf(), 11)
            ADParam.ADItemStaus_LoadSuccess -> StringDecoder.decode(byteArrayOf(), 50)
            ADParam.ADItemStaus_LoadUnknow -> StringDecoder.decode(byteArrayOf(), 227)
            ADParam.ADItemStaus_Opening -> StringDecoder.decode(byteArrayOf(), 235)
            ADParam.ADItemStaus_Opened -> KeyedByteDecoder.decode(byteArrayOf(), 62)
            ADParam.ADItemStaus_Closing -> KeyedByteDecoder.decode(byteArrayOf(), 141)
            ADParam.ADItemStaus_Closed -> StringDecoder.decode(byteArrayOf(), 208)
            else -> ""
        } + "[$result]" + " "
        kotlin.run {
            // Error details are added only when the status is LoadFail and the param carries a
            // non-null loadError; a null param or a null error leaves the message unchanged.
            if (result == ADParam.ADItemStaus_LoadFail) {
                val error: LoadError? = param?.loadError
                if (error != null) {
                    val builder = StringBuilder()
                    builder.append(KeyedByteDecoder.decode(byteArrayOf(), 207))
                    // Each error field is appended only when it is non-empty and is surrounded by
                    // its own decoded labels, so absent fields add nothing to the message.
                    if (!error.code.isNullOrEmpty()) {
                        builder.append(KeyedByteDecoder.decode(byteArrayOf(), 192))
                        builder.append(error.code)
                        builder.append(StringDecoder.decode(byteArrayOf(), 247))
                    }
                    if (!error.message.isNullOrEmpty()) {
                        builder.append(KeyedByteDecoder.decode(byteArrayOf(), 33))
                        builder.append(error.message)
                        builder.append(KeyedByteDecoder.decode(byteArrayOf(), 175))
                    }
                    if (!error.detail.isNullOrEmpty()) {
                        builder.append(StringDecoder.decode(byteArrayOf(), 89))
                        builder.append(error.detail)
                        builder.append(KeyedByteDecoder.decode(byteArrayOf(), 88))
                    }
                    // The reason is the last field and gets no closing label after it.
                    if (!error.reason.isNullOrEmpty()) {
                        builder.append(KeyedByteDecoder.decode(byteArrayOf(), 29))
                        builder.append(error.reason)
                    }
                    // The collected error text is handed to BuilderDecoder.finish, and its result
                    // is appended to the message.
                    msg += BuilderDecoder.finish(byteArrayOf(), 111, builder)
                }
            }
        }
        AdSourceName.log(
            StringDecoder.decode(byteArrayOf(), 174),
            msg
        )
    }

    /**
     * The line is chosen by result alone. SUCCESS logs the param summary, while any other value,
     * including null, logs the summary followed by error?.toText(). When no error is given, that
     * call becomes the text "null" in the concatenation.
     */
    override fun oooOoOoo(param: ADParam?, result: ADDefine.ADResult?, error: LoadError?) {
        if (result == ADDefine.ADResult.SUCCESS) {
            AdSourceName.log(
                StringDecoder.decode(byteArrayOf(), 28),
                StringDecoder.decode(byteArrayOf(), 127) + describeParam(param)
            )
        } else {
            AdSourceName.log(
                KeyedByteDecoder.decode(byteArrayOf(), 114),
                KeyedByteDecoder.decode(byteArrayOf(), 237) + describeParam(param) + KeyedByteDecoder.decode(byteArrayOf(), 206) + error?.toText())
        }
    }

    override fun ooOoo0(param: ADParam?) {
    }

}
