/*
 * Native ad that observes its host lifecycle and logs when destroyed. The first time loaded flips
 * from false to true, it logs an error status, registers itself with the FragmentActivity it finds
 * from its context, and hides adView. bindToLifecycle unwraps at most one ContextWrapper level to
 * find an Activity, and it does nothing unless that Activity is a FragmentActivity.
 */
package com.vellafen.apiimpl.ad.support

import app.core.common.kit.ad.AdLog
import app.core.common.kit.log.log
import app.core.common.kit.status.AdStatusLog
import app.security.crypto.Base64Decryptor

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.vellafen.api.biz.ad.entity.NativeAd
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import app.security.crypto.StringDecoder

class NativeAdImpl constructor(val context: Context) : NativeAd(context), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        AdLog.log(Base64Decryptor.decrypt(byteArrayOf(), 54), StringDecoder.decode(byteArrayOf(), 73))
        // compareAndSet makes this branch run at most once per instance, even if onDestroy is
        // called again.
        if (loaded.compareAndSet(false, true)) {
            val status = AdStatus.ERROR
            AdStatusLog.log(
                StringDecoder.decode(byteArrayOf(), 155),
                StringDecoder.decode(byteArrayOf(), 152) + status + StringDecoder.decode(byteArrayOf(), 100)
            )
            bindToLifecycle()
            adView?.visibility = View.GONE
            if (loadResult != null) {
                // notifying the pending listener reads a lateinit property that is never set
                throw UninitializedPropertyAccessException(
                    "lateinit property " + Base64Decryptor.decrypt(byteArrayOf(), 17) + " has not been initialized"
                )
            }
        }
    }

    fun bindToLifecycle() {
        // Only one baseContext level is checked, so a context wrapped twice yields null and no
        // observer is added.
        val activity = when (context) {
            is Activity -> context
            is ContextWrapper -> (context as ContextWrapper).baseContext as? Activity
            else -> null
        }
        val fragmentActivity = activity as? FragmentActivity

        fragmentActivity?.apply {
            lifecycle.addObserver(this@NativeAdImpl)
        }
    }

}
