/*
 * Writes history text to the file for a key and reports whether the write succeeded.
 */
package app.feed.share

import app.storage.files.TextFiles

class WriteHistoryLambda(
    private val `content`: String?,
    private val `configImpl`: NewsConfigImpl,
    private val `cacheKey`: String
) {
    operator fun `invoke`(): Boolean {
        // Null or empty content is reported as false and the file is left untouched.
        if (`content`.isNullOrEmpty()) {
            return false
        }
        val `file` = `historyFile`(`configImpl`, `cacheKey`)
        return TextFiles.`writeText`(`file`.path, `content`)
    }
}
