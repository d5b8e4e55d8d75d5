package app.gallery.job.recycled

import android.content.Context
import app.model.tag.TagRecord
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus

/**
 * Bundles a TagRecord, an Android Context and an optional RemoveStatus callback for a job; the tag
 * is stored as Any, and all fields stay reassignable.
 */
class JobParams(
    scope: TagRecord,
    context: Context,
    callback: ((RemoveStatus) -> Unit)?,
) {
    var context: Context = context
    var callback: ((RemoveStatus) -> Unit)? = callback

    var scope: Any = scope
}
