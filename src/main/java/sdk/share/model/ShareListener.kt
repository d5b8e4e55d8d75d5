/*
 * Callback contract for a share flow, covering lifecycle hooks, visibility changes and the start,
 * authorize, failure, completion and cancellation events, which carry a Context with either a
 * ShareContent or an AdRequest.
 */
package sdk.share.model

import ad.queue.AdRequest
import android.content.Context

interface ShareListener {
    fun onVisibilityChanged(visible: Boolean)
    fun onShareStart(context: Context, share: ShareContent)
    fun onAuthorize(context: Context, media: AdRequest)
    fun onShareFailed(context: Context, media: AdRequest)
    fun onShareCompleted(context: Context, share: ShareContent)
    fun onShareCancelled(context: Context, media: AdRequest)
    fun onCancel()
    fun onResume()
    fun onCreate()
    fun onDestroy()
}
