/*
 * Builds two weighted pools for choosing rewards: one over award types and one over decoded reward
 * texts. Each pool is created and filled on first access, with every entry added alongside an
 * integer weight.
 */
package app.cache.reward

import app.config.WeightedPool
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder
import com.mc.cpyr.lib_common.dialog.GameAwardType

class RewardTables {

    /**
     * The weights total 100: REDPACKET has 20, and GIFTBAG and GOLD have 40 each.
     */
    val typeRewards: WeightedPool<GameAwardType> by lazy {
        WeightedPool<GameAwardType>().apply {
            add(WeightedPool.WeightedItem(GameAwardType.REDPACKET), 20)
            add(WeightedPool.WeightedItem(GameAwardType.GIFTBAG), 40)
            add(WeightedPool.WeightedItem(GameAwardType.GOLD), 40)
        }
    }
    /**
     * The weights total 130, and the last entry's 70 is more than the other four combined, which
     * add up to 60.
     */
    val textRewards: WeightedPool<String> by lazy {
        WeightedPool<String>().apply {
            add(WeightedPool.WeightedItem(Base64Decryptor.decryptBase64(byteArrayOf(), 18)), 10)
            add(WeightedPool.WeightedItem(Base64Decryptor.decryptBase64(byteArrayOf(), 90)), 10)
            add(WeightedPool.WeightedItem(KeyedByteDecoder.decode(byteArrayOf(), 179)), 20)
            add(WeightedPool.WeightedItem(Base64Decryptor.decryptBase64(byteArrayOf(), 208)), 20)
            add(WeightedPool.WeightedItem(Base64Decryptor.decryptBase64(byteArrayOf(), 237)), 70)
        }
    }
}
