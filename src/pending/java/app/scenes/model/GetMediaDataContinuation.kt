/*
 * Holds paging arguments for one media query and passes them unchanged to the view model's
 * repository.
 */
package app.scenes.model

import android.content.Context

internal class GetMediaDataContinuation(
    private val viewModel: RedPacketDialog2,
    private val context: Context,
    private val bucket: String,
    private val page: Int,
    private val pageSize: Int,
    private val sortOrder: String?
) {
    suspend fun invokeSuspend() {
        viewModel.repository.getMediaData(context, bucket, page, pageSize, sortOrder)
    }
}
