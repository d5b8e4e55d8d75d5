/*
 * Reacts to ad status changes in the award flow. A finished ad adds the configured award type
 * through the fragment's view model, and an error shows a short info-style toast. Every other
 * status is ignored. It is a function object, so it can be passed wherever an (AdStatus) -> Unit
 * callback is expected.
 */
package module.scratchers.listener

import android.graphics.Typeface
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.di.component.AppComponentHolder
import app.toast.Callback2
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import module.scratchers.R
import app.toast.R as ToastR

/**
 * 广告状态处理
 */
class AdStatusHandler(private val owner: MirorioFragment.AwardHandler, private val awardType: GameAwardType) : (AdStatus) -> Unit{
    override fun invoke(p1: AdStatus) {
        when (p1) {
            AdStatus.FINISH -> {
                val elementIndex = MirorioFragment.defaultIndex
                // Runs once per FINISH delivered, so a repeated FINISH adds the award again.
                owner.fragment.viewModel.addAward(awardType)
            }

            AdStatus.ERROR -> {
                // getString goes through the fragment's context, so the fragment must still be
                // attached when an error arrives.
                val errText = owner.fragment.getString(R.string.get_award_err)
                // The toast is built on the application context, so showing it does not depend on
                // the fragment's context.
                val application = AppComponentHolder.baseAppComponent.application()

                //info toast
                val typeface: Typeface = Callback2.typeface
                val shortLength =
                    Toast.LENGTH_SHORT
                // Icon and colours come from the toast module's resources, imported under the
                // ToastR alias, and the toast uses the short duration.
                Callback2.makeToast(
                    application,
                    errText,
                    AppCompatResources.getDrawable(
                        application,
                        ToastR.drawable.ic_info_outline_white_24dp
                    ),
                    ContextCompat.getColor(application, ToastR.color.infoColor),
                    ContextCompat.getColor(application, ToastR.color.defaultTextColor),
                    shortLength,
                    true,
                    true
                ).show()
            }
            else -> {}
        }
    }
}
