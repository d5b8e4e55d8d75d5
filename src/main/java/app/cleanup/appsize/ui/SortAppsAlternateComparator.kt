package app.cleanup.appsize.ui

import app.download.model.FileInfo
import app.util.CoroutineUtils

// Smaller sizes come first (the reverse of ItemComparator).
class SortAppsAlternateComparator : Comparator<FileInfo> {
    override fun compare(left: FileInfo, right: FileInfo): Int =
        CoroutineUtils.compareValues(left.fileSize, right.fileSize)
}
