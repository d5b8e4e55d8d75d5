package app.cleanup.appsize.ui

import app.download.model.FileInfo

// Orders apps by their shown name.
class ByAppName : Comparator<FileInfo> {
    override fun compare(left: FileInfo, right: FileInfo): Int =
        compareValues(left.filePath, right.filePath)
}
