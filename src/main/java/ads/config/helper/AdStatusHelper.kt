/*
 * Converts ad state and source names for the SDK layer and tests items against the configured
 * source list. applyStatus logs a status and forwards some statuses to ADParam, toAdSource maps a
 * source string to an AdSource constant, and checkAdConfig reads the current list from the
 * pipeline holder.
 */
package ads.config.helper

import ad.queue.AdItem
import ad.queue.AdSourceList
import app.config.pipeline.LogCategory
import app.config.pipeline.PipelineConfig
import app.base.core.util.log.log
import app.security.crypto.StringDecoder as StringCipher
import app.security.crypto.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam

// Maps AdStatus values onto the SDK's ADParam and source names onto AdSource.
object AdStatusHelper {

    init {
        StringDecoder.decode(byteArrayOf(), 201)
    }

    fun applyStatus(param: ADParam, status: AdStatus) {
        LogCategory.AD.log(StringDecoder.decode(byteArrayOf(), 87), StringDecoder.decode(byteArrayOf(), 173) + status)

        // Only these status ordinals are forwarded to the SDK.
        when (status.ordinal) {
            // Matching on ordinal ties these branches to the declaration order of the AdStatus
            // constants, so reordering them changes which setter runs; any other ordinal leaves
            // param untouched.
            3 -> param.setStatusLoadSuccess()
            5 -> param.setStatusOpened()
            8 -> param.setStatusClosed()
            else -> {}
        }
    }

    fun toAdSource(adSourceStr: String?): AdSource {
        // Lowercasing makes the match case-insensitive; the branches are compared in order, the
        // first equal one wins, and an unmatched input returns UNKNOWN.
        val key = adSourceStr?.lowercase()
        return when (key) {
            StringCipher.decode(byteArrayOf(), 36) -> AdSource.SIGMOB
            StringCipher.decode(byteArrayOf(), 127) -> AdSource.MTG
            StringCipher.decode(byteArrayOf(), 85) -> AdSource.MI
            StringCipher.decode(byteArrayOf(), 126) -> AdSource.GDT
            StringDecoder.decode(byteArrayOf(), 185) -> AdSource.OPPO
            StringCipher.decode(byteArrayOf(), 79) -> AdSource.VIVO
            StringDecoder.decode(byteArrayOf(), 156) -> AdSource.ADMOB
            StringDecoder.decode(byteArrayOf(), 138) -> AdSource.BAIDU
            StringCipher.decode(byteArrayOf(), 18) -> AdSource.IRONS
            StringCipher.decode(byteArrayOf(), 36) -> AdSource.M_JUHE
            StringCipher.decode(byteArrayOf(), 255) -> AdSource.TOPON
            StringCipher.decode(byteArrayOf(), 85) -> AdSource.KUAISHOU
            StringCipher.decode(byteArrayOf(), 13) -> AdSource.HEAD_LINE
            else -> AdSource.UNKNOWN
        }
    }

    /**
     * Returns false when the holder has no source list; otherwise containsType decides.
     */
    fun checkAdConfig(item: AdItem): Boolean {
        val list: AdSourceList? = PipelineConfig.DEFAULT_HOLDER.get().getSourceList()
        return list?.containsType(item) ?: false
    }
}
