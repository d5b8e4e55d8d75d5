/*
 * Handles a click that loads an ad and reacts to its reported status. A tracking event is sent
 * first. A source value and the dialog's child fragment manager then go to AdLauncher.loadAd,
 * whose callback branches on the AdStatus ordinal. One status records another event and starts
 * SourceController with SourceActionLambda, one closes the dialog with result -2, one shows an
 * error toast, and all other statuses are ignored.
 */
package app.ui.dialog.reward

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.di.component.AppComponentHolder as AppComponents
import app.config.EventDispatcher
import app.ui.R
import app.ad.callback.AdLauncher
import app.animation.SourceController
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR

class MoneyTaskClickListener(private val dialog: MoneyTaskDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.instance.track(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 144))
        val source = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 238)
        val manager: FragmentManager = dialog.childFragmentManager

        AdLauncher.loadAd(source, manager) { state: AdStatus ->
            when (state.ordinal) {
                3 -> {
                    EventDispatcher.instance.track(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 43))
                    SourceController.loadSource(SourceActionLambda)
                }
                // The result code -2 is set before the dialog is dismissed, and the dismissal
                // tolerates already-saved state.
                6 -> {
                    dialog.setResultCode(-2)
                    dialog.dismissAllowingStateLoss()
                }
                7 -> {
                    val message = dialog.getString(R.string.get_award_err)
                    val anchor = dialog.binding.closeView
                    val application = AppComponents.baseAppComponent.application()
                    // Uses Toasty's info icon and colors with duration 0, which is
                    // Toast.LENGTH_SHORT, and turns on both showing and tinting the icon.
                    Toasty.custom(
                        application,
                        message,
                        AppCompatResources.getDrawable(application, ToastyR.drawable.ic_info_outline_white_24dp),
                        ContextCompat.getColor(application, ToastyR.color.infoColor),
                        ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                        0,
                        true,
                        true
                    ).show()
                }
                else -> {}
            }
        }
    }
}
