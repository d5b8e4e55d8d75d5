/*
 * Filters AdResult callbacks. It logs every result and passes true to a Boolean delegate only for
 * statuses at ordinal 6 or 7. Any other status causes no delegate call.
 */
package app.splash.ad

import ad.card.model.AdResult
import app.media.download.ResultCallback
import app.network.connectivity.PermissionRequester
import app.security.crypto.StringDecoder

class StartupStateFilter<T>(
    val delegate: ResultCallback<Boolean>
) : ResultCallback<AdResult<*>> {

    override fun accept(value: AdResult<*>) {
        // Logging happens for every result, before the status is checked.
        PermissionRequester.createPermissionHelper().log(StringDecoder.decode(byteArrayOf(), 235) + value)
        // Only the statuses with ordinal 6 or 7 are reported to the delegate
        when (value.status.ordinal) {
            6, 7 -> {
                delegate.accept(true)
            }
        }
    }
}
