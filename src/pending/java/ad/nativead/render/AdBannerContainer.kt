/*
 * Places an ad view into the parent ViewGroup held by adView and resolves the Activity, Context or
 * AdPlacement hosting it. Every method reads the same adView, so it must be set first; while it is
 * null, addADView throws and the lookups return null.
 */
package ad.nativead.render

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ads.common.api.AdContainer
import app.ui.host.ActivityHost
import app.security.crypto.StringDecoder
import support.activity.AdPlacement
import app.security.crypto.StringDecoder as KeyedByteDecoder

class AdBannerContainer : AdContainer {

    companion object {
        init {
            KeyedByteDecoder.decode(byteArrayOf(), 211)
        }
    }

    /**
     * Host whose parent receives ad views and whose activity is preferred over the parent's
     * context.
     */
    var adView: ActivityHost? = null

    override fun addADView(view: View?, id: String?) {
        if (view == null) {
            // A null view is rejected with an exception whose message ends with the id and a
            // closing bracket.
            throw Exception(StringDecoder.decode(byteArrayOf(), 60) + id + "]")
        }
        val parent: ViewGroup = adView?.parent
            ?: throw Exception(KeyedByteDecoder.decode(byteArrayOf(), 101) + id + "]")
        // Clearing the parent first leaves exactly one ad view in it after each successful call.
        parent.removeAllViews()
        parent.addView(view)
    }

    override fun getActivity(): Activity? {
        return adView?.activity ?: run {
            val parent: ViewGroup = adView?.parent ?: return null
            // Activity is tested before ContextWrapper because every Activity is itself a
            // ContextWrapper. Only one level of wrapping is undone, so a wrapper around another
            // wrapper yields null.
            when (val context = parent.context) {
                null -> null
                is Activity -> context
                is ContextWrapper -> when (val wrapper = context.baseContext) {
                    is Activity -> wrapper
                    else -> null
                }

                else -> null
            }
        }
    }

    fun getContext(): Context? {
        return adView?.activity ?: adView?.parent?.context

    }

    /**
     * Unwraps the context one level, as getActivity does, then returns it as AdPlacement only when
     * it is a FragmentActivity; any other context gives null.
     */
    fun getFragmentActivity(): AdPlacement? {
        return when (val context = getContext()) {
            null -> null
            else -> {
                when (context) {
                    is Activity -> context
                    is ContextWrapper -> context.baseContext
                    else -> null
                }
            }
        }?.let {
            when (it) {
                is FragmentActivity -> it as AdPlacement
                else -> null
            }
        }
    }

}
