/*
 * Orders FileInfo by updatedAt ascending, so 5 sorts before 9.
 */
package app.cleanup.appsize.ui

import app.download.model.FileInfo
import java.util.Comparator

class AscendingUsageComparator : Comparator<FileInfo> {
    override fun compare(app1: FileInfo, app2: FileInfo): Int {
        return compareValues(app1.updatedAt, app2.updatedAt)
    }
}
