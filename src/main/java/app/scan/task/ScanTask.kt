package app.scan.task

import app.media.download.MenuItem
import io.reactivex.rxjava3.functions.Consumer

/**
 * One junk scan step run by the clean engine: it reports each group it finds to the consumer,
 * can be told to stop, and checks (deletes) a group's files when it is cleaned.
 */
abstract class ScanTask {

    /** Runs the scan; returns false when nothing could be scanned. */
    abstract fun execute(consumer: Consumer<MenuItem>): Boolean

    /** Stops a running scan. */
    abstract fun release()

    /** Deletes the files of a found group; true when it went through. */
    abstract fun validate(item: MenuItem): Boolean
}
