/*
 * Turns a permission screen's result code into a Boolean for the callback, retrying once via the
 * rationale before reporting false.
 */
package app.network.connectivity

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.media.download.ResultCallback

class PermissionRetryLambda(
    private val callback: ResultCallback<Boolean>,
    private val activity: FragmentActivity
) : (Int?) -> Unit {

    override fun invoke(resultCode: Int?) {
        // A null result code counts as a failure too.
        if (resultCode != Activity.RESULT_OK) {
            // The counter is stored on PermissionRequester, so it is shared by every instance of
            // this lambda.
            PermissionRequester.pendingCount += 1
            // Gives up after the second unsuccessful result
            if (PermissionRequester.pendingCount >= 2) {
                callback.accept(false)
            } else {
                PermissionRequester.showRationale(activity, callback)
            }
        } else {
            callback.accept(true)
        }
    }
}
