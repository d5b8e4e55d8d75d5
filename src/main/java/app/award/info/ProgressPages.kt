/*
 * Declares the page ranges and index lookups that progress calculations rely on.
 */
package app.award.info

interface ProgressPages {
    fun findPageIndex(progress: Float): Int
    val pages: List<IntRange>
    fun findStartIndex(progress: Float): Int
}
