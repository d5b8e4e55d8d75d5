/*
 * Wraps one suspending call fetching buckets from the view model's repository.
 */
package app.scenes.model

import android.content.Context

internal class GetBucketsContinuation(
    private val viewModel: RedPacketDialog2,
    private val context: Context
) {
    suspend fun invokeSuspend() {
        viewModel.repository.getBuckets(context)
    }
}
