/*
 * Declares an abstract native ad that holds a load callback, an atomic loaded flag and the ad's
 * view, and runs a decode once when the class loads.
 */
package com.vellafen.api.biz.ad.entity

import android.content.Context
import android.view.View
import app.media.download.ResultCallback
import ad.card.model.AdResult
import ad.queue.AdRequest
import app.security.crypto.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

abstract class NativeAd {
  var loadResult: ResultCallback<AdResult<AdRequest>>? = null
  /**
   * Atomic, so threads can test and set the loaded state without extra locking.
   */
  var loaded: AtomicBoolean = AtomicBoolean(false)
  var adView: View? = null

  constructor(context: Context)

  companion object {
    init {
      // Decoded when the class loads; the value is not kept.
      StringDecoder.decode(byteArrayOf(), 236)
    }
  }
}
