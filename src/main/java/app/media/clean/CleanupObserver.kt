/*
 * Refreshes a cleanup list screen each time the observed value changes. It reloads the item list
 * from the fragment's filter, then shows either an empty-state panel or the list. The empty state
 * picks its title, its icon and an analytics screen event by comparing the fragment's mode against
 * two decoded strings. The event label depends on the selected sort index. Every change ends with
 * a regroup call on the fragment, whichever branch ran.
 */
package app.media.clean

import android.view.View
import androidx.lifecycle.Observer
import app.analytics.EventTracker
import app.context.AppContext
import app.media.download.MenuItem
import app.module.res.CleanupResourceIds
import app.security.crypto.StringDecoder as ByteStringDecoder
import app.security.crypto.StringDecoder as CipherStrings
import app.sort.viewmodel.SortViewModel

/**
 * The wrapped fragment must also be a SortViewModel, since each cast to it below throws
 * ClassCastException otherwise.
 */
class CleanupObserver<T>(val viewModel: CleanMediaFragment): Observer<Any?>
{
    override fun onChanged(any: Any?)
    {
        // A null or non-MenuItem value throws here, before any view is touched.
        val mediaGroup = any as MenuItem
        with(viewModel)
        {

            // A null filter gives null items, which takes the empty-state branch just as an empty
            // list does.
            items = (viewModel as SortViewModel).filter?.children
            /**
             * No items: show the empty state for the current mode
             */
            if (items == null || items?.isEmpty()!!)
            {
                // If mode matches neither string, no event, title or icon is set, but the
                // visibility changes after this block still run.
                when (mode)
                {
                    ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 199) ->
                    {
                        // Sort index 2 and index 4 each get their own event label, and every other
                        // index, such as 0 or 7, falls to the default label.
                        val sort = (viewModel as SortViewModel).selectedIndex

                        EventTracker.recordScreen(ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 14),
                            when (sort)
                            {
                                2 -> CipherStrings.decode(byteArrayOf(), 190)
                                4 -> CipherStrings.decode(byteArrayOf(), 41)
                                else -> ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 207)
                            })
                        getBinding().titleView.text = CipherStrings.decode(byteArrayOf(), 139)

                        with(getBinding().iconView) {
                            // Passing null as the theme loads the drawable without applying theme
                            // attributes.
                            background = AppContext.getResources2().getDrawable(CleanupResourceIds
                                .cleanup_video_recycle_empty, null)
                        }
                    }
                    // Follows the same steps as the branch above, with its own event name, title
                    // and the images icon.
                    ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 235) ->
                    {
                        val sort = (viewModel as SortViewModel).selectedIndex
                        EventTracker.recordScreen(CipherStrings.decode(byteArrayOf(), 210),
                            when (sort)
                            {
                                2 -> CipherStrings.decode(byteArrayOf(), 190)
                                4 -> CipherStrings.decode(byteArrayOf(), 41)
                                else -> ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 207)
                            }
                        )
                        getBinding().titleView.text = ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 181)
                        with(getBinding().iconView) {
                            background = AppContext.getResources2().getDrawable(CleanupResourceIds
                                .cleanup_images_recycle_empty, null)
                        }
                    }
                }

                // Shows container and hides emptyView and recyclerView, the exact reverse of the
                // else branch below.
                with(getBinding().container) {
                    visibility = View.VISIBLE
                }
                with(getBinding().emptyView) {
                    visibility = View.GONE
                }
                with(getBinding().recyclerView) {
                    visibility = View.GONE
                }
            }
            /**
             * Content is available
             */
            else
            {
                getBinding().container.visibility = View.GONE
                getBinding().emptyView.visibility = View.VISIBLE
                getBinding().recyclerView.visibility = View.VISIBLE
            }
            // Runs after both branches, so regrouping happens on every change, and an empty ids
            // throws an index exception here.
            CleanMediaFragment.regroup(this, ids[0])
        }
    }
}
