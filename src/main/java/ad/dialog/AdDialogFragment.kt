/*
 * Shows a full-screen, transparent dialog with no dimming, which hosts an ad loaded into the
 * binding's container. `args` must be set before the view is built, because `createBinding` reads
 * `visible` and `onViewCreated` reads `adId` and `cached`. `onViewCreated` either asks `AdLoader`
 * to load the ad into the container, passing this fragment and two load callbacks, or sets result
 * -2 and dismisses. On dismissal, a set `resultCallback` receives an `AdResult` with `ERROR`
 * status and a message chosen by `args.failed`, and is then cleared.
 */
package ad.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.vellafen.api.biz.ad.entity.ad.AdStatus

import app.media.download.ResultCallback
import app.config.pipeline.AdLoader
import ad.card.model.AdResult
import ad.queue.AdRequest
import ui.nativead.container.ViewGroupContainer
import app.ads.ui.AnimationHelper
import app.ads.ui.RedPacketDialog2
import app.ads.ui.databinding.OpenDialogAdBinding
import app.crash.EventLogger
import app.base.ui.dialog.binding.BaseBindingDialogFragment
import app.base.ui.dialog.binding.widget.ThemedDialog
import app.support.calls.helper.CallHelper
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as KeyedByteDecoder

/*
 * 弹窗的广告
 */
class AdDialogFragment : BaseBindingDialogFragment() {
    /**
     * Assigned in `createBinding`, so reading it earlier throws.
     */
    lateinit var binding: OpenDialogAdBinding
    var resultCallback: ResultCallback<AdResult<AdRequest>>? = null
    /**
     * Must be assigned before `createBinding` runs, or the lateinit read there throws.
     */
    lateinit var args: DialogArgs

    public override fun getTheme(): Int {
        return AnimationHelper.OpenThemeDialog_Full
    }


    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER_HORIZONTAL or Gravity.TOP
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, RedPacketDialog2.open_dialog_ad, container, false)
        // `GONE` removes the ad view from layout as well as hiding it.
        if (args.visible) {
            binding.adView.setVisibility(View.VISIBLE)
        } else {
            binding.adView.setVisibility(View.GONE)
        }
        return binding
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ThemedDialog(getContext(), getTheme())
        val window = dialog.window


        if (window != null) {
            // A dim amount of zero keeps the screen behind the dialog from being darkened.
            window.setDimAmount(0f)
        }
        return dialog
    }

    public override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (resultCallback != null) {
            var message: String = ""
            // The message is picked only by `failed`, while the status below is `ERROR` on every
            // path.
            if (args.failed) message = KeyedByteDecoder.decode(byteArrayOf(), 21)
            else message = StringDecoder.decode(byteArrayOf(), 12)
            resultCallback!!.accept(AdResult(AdRequest(args.adId), AdStatus.ERROR, message))
        }
        // Clearing it means a later dismissal reports nothing until a new callback is assigned.
        resultCallback = null
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val decorView = window.decorView

                CallHelper.callOnView(byteArrayOf(), 255, decorView, 5638)
                // `layoutInDisplayCutoutMode` exists only from API 28, and `SHORT_EDGES` lets the
                // window draw into the cutout on the short edges.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val attrs = window.attributes
                    attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    window.attributes = attrs
                }
            }
        }

        val adId = args.adId
        val cached = args.cached

        val tag = StringDecoder.decode(byteArrayOf(), 168)
        val builder = StringBuilder()
        CallHelper.callOnBuilder(byteArrayOf(), 123, builder, adId)
        EventLogger.logError(tag, builder.append(StringDecoder.decode(byteArrayOf(), 141)).append(cached).toString())
        // Stays true only if the id is non-empty and the ad is either cached or reported ready.
        var ok = true

        if (adId.isEmpty()) {
            EventLogger.logError(KeyedByteDecoder.decode(byteArrayOf(), 228), StringDecoder.decode(byteArrayOf(), 161))
            ok = false
        } else if (!cached) {
            if (!AdLoader.getInstance().isReady(adId)) {
                EventLogger.logError(KeyedByteDecoder.decode(byteArrayOf(), 214), KeyedByteDecoder.decode(byteArrayOf(), 247))
                AdLoader.getInstance().canShow(adId)
                ok = false
            }
        }

        if (ok) {
            // Both callbacks hold this fragment so that load outcomes can reach it.
            AdLoader.getInstance().requestAd(adId, ViewGroupContainer(binding.container), this, LoadSuccessCallback(this), LoadFailureCallback(this))
        } else {
            // `dismissAllowingStateLoss` avoids a crash if state is already saved, and the
            // dismissal still runs `onDismiss`, which reports to `resultCallback`.
            setResult(-2)
            dismissAllowingStateLoss()
        }
    }


    public override fun getBackground(): Drawable? {
        return getResources().getDrawable(android.R.color.transparent, null)!!
    }

    override fun onPrepareAnimation() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * `failed` is declared in the body, so it is left out of `equals`, `hashCode`, `toString` and
     * `copy`.
     */
    data class DialogArgs(val adId: String, val cached: Boolean, val preload: Boolean, val visible: Boolean) {
        var failed: Boolean = false
    }

    /**
     * Forwards only the status of each result to a status-only callback.
     */
    class CallbackAdapter(callback: ResultCallback<AdStatus>) : ResultCallback<AdResult<AdRequest>> {
        val callback: ResultCallback<AdStatus>

        init {
            this.callback = callback
        }

        override fun accept(result: AdResult<AdRequest>) {
            callback.accept(result.status)
        }
    }

    companion object {
        /**
         * Runs once when the class is initialized, and the decoded value is discarded.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 205)
        }
    }
}
