/*
 * Decides whether a retry request may run. When NetworkStatus is unavailable, it logs an event and
 * shows an info-styled Toasty toast with the network error string. Otherwise it wraps the
 * arguments in a RetryRequestTask and posts it to a LifecycleTaskRunner. That runner is built from
 * the lifecycle owner passed to the constructor.
 */
package app.gift.dialog

import android.app.Application
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.di.component.AppComponentHolder
import app.base.core.component.LifecycleTaskRunner
import app.log.EventLog
import app.base.core.request.GlideManagerHolder
import app.gift.R
import app.gift.network.NetworkStatus
import app.security.crypto.StringDecoder
import es.dmoral.toasty.Toasty
import androidx.lifecycle.LifecycleOwner as ooO00oO0_2
import androidx.fragment.app.FragmentManager as o0Oooo0o_2

class RetryRequestHelper(fragment: ooO00oO0_2) {
    companion object
    @JvmField
    val application: Application = AppComponentHolder.baseAppComponent.application()
    @JvmField
    var fragment: ooO00oO0_2 = fragment
    @JvmField
    var dispatcher = LifecycleTaskRunner(fragment)


    /**
     * 网络不可用时提示错误，否则交给 dispatcher 执行请求
     */
    fun retry(presenter: GlideManagerHolder, request: o0Oooo0o_2, tag: String, callback: (Int) -> Unit) {
        if (!NetworkStatus.available) {
            EventLog.of(StringDecoder.decode(byteArrayOf(), 175)).log(StringDecoder.decode(byteArrayOf(), 81))
            val message = application.getString(R.string.network_cnn_err)
            val context = AppComponentHolder.baseAppComponent.application()
            // The arguments after the colors are duration 0, the short toast length, then withIcon
            // and shouldTint.
            Toasty.custom(
                context,
                message,
                AppCompatResources.getDrawable(context, es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp),
                ContextCompat.getColor(context, es.dmoral.toasty.R.color.infoColor),
                ContextCompat.getColor(context, es.dmoral.toasty.R.color.defaultTextColor),
                0,
                true,
                true
            ).show()
            // Returning here means no task is posted, so callback is not called while offline.
            return
        }
        dispatcher.post(RetryRequestTask(presenter, request, tag, callback))
    }

}
