/*
 * Gathers the children of every section from both scans into one list, passes it to setItems and
 * returns true. Each scan's result arrives through its callback into a local that starts as a new
 * MenuSection, and the lists are read only after both scan calls have returned.
 */
package app.junk.viewmodel

import app.junk.clean.JunkCleaner
import app.junk.client.JunkClient
import app.packagescan.task.FullScanTask
import app.packagescan.task.ScanAllTask
import app.media.download.MediaItem
import app.media.download.MenuSection

/**
 * Runs two junk scans one after the other and hands every found file to [JunkViewModel].
 */
class LoadJunkLambda(private val viewModel: JunkViewModel) {
    suspend operator fun invoke(): Boolean {
        val files = ArrayList<MediaItem>()

        var oneClean: MenuSection = MenuSection()
        JunkClient.instance.scan(JunkCleaner(JunkCleaner.CleanParams().also {
            it.limit = 1
            it.junkFiles = arrayListOf(ScanAllTask())
            it.callback = null
        })) {
            oneClean = it
        }
        var bigFileJunk: MenuSection = MenuSection()
        JunkClient.instance.scan(JunkCleaner(JunkCleaner.CleanParams().also {
            it.limit = 16
            it.junkFiles = arrayListOf(FullScanTask())
            it.callback = null
        })) {
            bigFileJunk = it
        }
        // A null items list or a section with null children adds nothing, so files can reach
        // setItems empty.
        oneClean.items?.let { cleanJunk ->
            for (item in cleanJunk) {
                item.children?.let {
                    files.addAll(it)
                }
            }
        }
        bigFileJunk.items?.let { localJunk ->
            for (item in localJunk) {
                item.children?.let {
                    files.addAll(it)
                }
            }
        }
        // Files from the first scan come before those from the second, and duplicates are kept.
        viewModel.setItems(files)
        return true
    }
}
