/*
 * Turns an SDK position list into an AdSourceList, building one AdItem per complete position and
 * logging how many were kept.
 */
package ads.config.helper

import ad.queue.AdItem
import ad.queue.AdSourceList
import app.config.pipeline.LogCategory
import app.base.core.util.log.log
import app.security.crypto.StringDecoder as StringCipher
import com.vimedia.core.kinetic.config.ADConfig

// Builds the ad source list from the SDK's ADPositionList config,
// skipping entries with a missing field.
class ConfigListBuilder(private val positions: ADConfig.ADPositionList) {

    fun build(): AdSourceList {
        val items = mutableListOf<AdItem>()
        for (po in positions) {
            // A position missing any of the three fields is skipped instead of failing the build,
            // so the output can be shorter than the input.
            val adid = po.oooO000 ?: continue
            val type = po.type ?: continue
            val platform = po.ooOoo0 ?: continue
            items.add(AdItem(adid, type, platform))
        }
        LogCategory.AD.log(StringCipher.decode(byteArrayOf(), 140), StringCipher.decode(byteArrayOf(), 253) + items.size + "]")
        return AdSourceList(items)
    }
}
