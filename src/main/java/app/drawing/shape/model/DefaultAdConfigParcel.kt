/*
 * Subclass that only forwards its arguments to the AdConfigParcel secondary constructor, leaving
 * extra at 0.
 */
package app.drawing.shape.model

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class DefaultAdConfigParcel(
    type: Int, updateTime: Long = 0, reportEnabled: Boolean = false,
    iacEnabled: Boolean = false, retryCount: Int = 0
) : AdConfigParcel(type, updateTime, reportEnabled, iacEnabled, retryCount)
