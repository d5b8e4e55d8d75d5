package app.cleanup.appsize.ui

import app.download.model.FileInfo
import app.util.CoroutineUtils

class ItemComparator : Comparator<FileInfo> {

    // Arguments are swapped so that larger sizes come first.
    override fun compare(left: FileInfo, right: FileInfo): Int =
        CoroutineUtils.compareValues(
            right.fileSize,
            left.fileSize
        )
}
