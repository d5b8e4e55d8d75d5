/*
 * Handles an AdStatus passed to this one-argument function. One status reapplies the
 * SourceController configuration. Another shows an info-style toast whose text is the fragment's
 * get_award_err string. The fragment is read from the owning observer on every call, so it
 * reflects whatever that observer holds at that moment.
 */
package com.mc.cpyr.module_phrase.ui.phrase

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.di.component.AppComponentHolder
import app.module.phrase.binding.Strings
import app.animation.SourceController
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoch.toasty.R
import es.dmoch.toasty.Toasty
import kotlin.jvm.internal.Lambda

class AdStatusHandler(val owner: PhraseCountObserver2):(AdStatus) -> Unit,Lambda<Unit>(1) {
    override fun invoke(status: AdStatus) {
        val fragment = owner.fragment
        val index = PhraseFragment.DEFAULT_POSITION
        // Only the statuses with ordinals 3 and 7 are handled.
        when (status.ordinal) {
            3 -> {
                // Nothing from the status or fragment is passed on; the configuration step takes
                // no arguments.
                SourceController.applyConfig()
            }
            7 -> {
                val message = fragment.getString(Strings.get_award_err)
                // The toast is built on the application context, while the message string comes
                // from the fragment.
                val application = AppComponentHolder.baseAppComponent.application()
                Toasty.custom(application, message,
                    AppCompatResources.getDrawable(application, R.drawable.ic_info_outline_white_24dp),
                    ContextCompat.getColor(application, R.color.infoColor),
                    ContextCompat.getColor(application, R.color.defaultTextColor), 0,
                    true, true).show()
            }
        }
    }
}
