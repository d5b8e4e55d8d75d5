/*
 * Orders FileInfo by updatedAt descending by swapping the compareValues arguments, so 9 sorts
 * before 5.
 */
package app.cleanup.appsize.ui

import app.download.model.FileInfo
import java.util.Comparator

class DescendingUsageComparator : Comparator<FileInfo> {
    override fun compare(app1: FileInfo, app2: FileInfo): Int {
        return compareValues(app2.updatedAt, app1.updatedAt)
    }
}
