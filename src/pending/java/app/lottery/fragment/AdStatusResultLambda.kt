/*
 * Handles the outcome of the ad loaded by AdStatusObserver. Ordinal 3 applies the SourceController
 * config, and ordinal 6 continues the draw for the selected prize. Ordinal 7 builds and shows a
 * get_award_err message with an info icon and colours, and any other ordinal is ignored.
 */
package app.lottery.fragment

import androidx.core.content.ContextCompat
import app.animation.SourceController
import app.award.info.ProgressTracker
import app.di.component.AppComponentHolder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.mc.cpyr.module_lottery.R
import androidx.appcompat.content.res.AppCompatResources as ooO0o0oO
import ooOOOoo.ooO0o0oO.ooO0o0oO.O00O0O00_2

internal class AdStatusResultLambda(
    private val host: AdStatusObserver<*>,
) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // Matching on ordinal ties each branch to the declaration order of AdStatus, so reordering
        // its constants changes which branch runs.
        when (status.ordinal) {
            3 -> {
                SourceController.applyConfig()
            }
            6 -> {
                host.host.selectedPrize?.let {
                    host.host.handleDrawClick(
                        it.slot,
                        ProgressTracker.instance.advanceProgress(),
                    )
                }
            }
            7 -> {
                // The message text comes from the fragment, while the context for the drawable and
                // colours comes from the application.
                val message = host.host.getString(R.string.get_award_err)
                val ctx = AppComponentHolder.baseAppComponent.application
                val typeface = O00O0O00_2.ooO0o0oO_4
                O00O0O00_2.ooO0o0oO(
                    ctx,
                    message,
                    ooO0o0oO.getDrawable(ctx, R.drawable.ic_info_outline_white_24dp),
                    ContextCompat.getColor(ctx, R.color.infoColor),
                    ContextCompat.getColor(ctx, R.color.defaultTextColor),
                    0,
                    true,
                    true,
                ).show()
            }
            else -> {}
        }
    }
}
