package com.vellafen.gallery.bean

object GalleryConstants {

    /**
     * How removing a media row ended: removed, or stopped until the user answers the system's
     * consent prompt (Android 10+). Callers switch on the ordinal: 0 removed, 1 waiting.
     */
    enum class RemoveStatus {
        REMOVED,
        REJECT_BY_PERMISSION
    }
}
