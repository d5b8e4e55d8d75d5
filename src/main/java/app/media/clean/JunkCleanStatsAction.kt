/*
 * Records a junk-clean error whose detail depends on the selected tab index, then sets positions
 * to 8.
 */
package app.media.clean

import app.analytics.EventTracker
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder

class JunkCleanStatsAction
    (
    private val owner: HomeTabsFragment
) : Function0<Unit> {
    override fun invoke() {
        EventTracker.recordError(
            StringDecoder.decode(byteArrayOf(), 31),
            when (owner.viewModel.selectedIndex) {
                2 -> StringDecoder.decode(byteArrayOf(), 190)
                4 -> StringDecoder.decode(byteArrayOf(), 41)
                else -> Base64Decryptor.decryptBase64(byteArrayOf(), 207)
            }
        )
        owner.viewModel.positions
            .setValue(8)
    }
}
