package ad.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.media.download.ResultCallback
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/*
 * Launcher of the transparent ad dialog: shows AdDialogFragment for a placement over the given activity and hands
 * the ad's end status to the callback.
 */
object AdDialog {
    @JvmStatic
    val instance: AdDialog
        get() = this

    fun show(context: Context, adId: String, callback: ResultCallback<in AdStatus>) {
        show(context, AdActivity.AdParams(adId), false, callback)
    }

    fun show(context: Context, adId: String, cached: Boolean, callback: ResultCallback<in AdStatus>) {
        show(context, AdActivity.AdParams(adId), cached, callback)
    }

    @JvmStatic
    fun show(context: Context, params: AdActivity.AdParams, cached: Boolean, callback: ResultCallback<in AdStatus>) {
        val activity = context as FragmentActivity
        val fragment = AdDialogFragment()
        fragment.args = AdDialogFragment.DialogArgs(params.adId, cached, false, params.visible)
        fragment.resultCallback = AdDialogFragment.CallbackAdapter(ResultCallback<AdStatus> { callback.accept(it) })
        fragment.show(activity.supportFragmentManager, params.adId)
    }
}
