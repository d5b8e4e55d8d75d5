/*
 * On the main dispatcher, drains a shared iterator and, for each item owned by the given tag,
 * removes it from the view model's menu item, updates the menu's timestamp and live data, clears
 * it from the selection and posts an event, then hides loading.
 */
package app.media.clean

import app.clean.model.TypedItem
import app.selection.model.SelectionStore
import app.media.download.MediaItem
import app.model.tag.TagRecord
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveMediaCoroutine(
    private val outer: RemoveMediaOuter,
    private val iteratorRef: Ref.ObjectRef<Iterator<MediaItem>>,
    private val mediaItem: TagRecord?
) {
    // Removes every item belonging to the given tag from the current menu item on the main thread.
    suspend fun run() = withContext(Dispatchers.Main) {
        val it = iteratorRef.element
        while (it.hasNext()) {
            val img = it.next()
            // A null tag matches nothing, and a null owner throws on this check.
            if (mediaItem != null && img.owner!!.label == mediaItem.label) {

                // For example, timestamp 5000 minus lastModified 1200 leaves 3800.
                outer.fragment.viewModel.menuItem?.timestamp =
                    outer.fragment.viewModel.menuItem?.timestamp!! - img.lastModified

                (outer.fragment.viewModel.menuItem?.children as MutableCollection<MediaItem>).remove(img)

                outer.fragment.viewModel.menuLive.value = outer.fragment.viewModel.menuItem

                SelectionStore.clear().remove(img)
                org.greenrobot.eventbus.EventBus.getDefault()
                    .post(TypedItem(2, outer.fragment.viewModel.menuItem!!))

            }
        }
        outer.fragment.hideLoading()
    }
}
