/*
 * Wraps another AdStatus handler and passes each status to it unchanged.
 */
package app.lottery.fragment

import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal class AdStatusCallbackLambda(
    private val target: (AdStatus) -> Unit,
) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        target.invoke(status)
    }
}
