/*
 * Returns the raw history text stored for a key, read from its file.
 */
package app.feed.share

import app.storage.files.TextFiles

class ReadHistoryLambda(private val `configImpl`: NewsConfigImpl, private val `cacheKey`: String) {
    operator fun `invoke`(): String? {
        val `file` = `historyFile`(`configImpl`, `cacheKey`)
        return TextFiles.`readText`(`file`.path)
    }
}
