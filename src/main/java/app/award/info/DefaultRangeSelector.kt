/*
 * Maps a value from 0 to 90 onto a start index among six fixed descending ranges and onto a random
 * page count, using bands ten units wide above 40.
 */
package app.award.info

import kotlin.random.Random

class DefaultRangeSelector : ProgressPages {

     override val pages: List<IntRange>
        get() = listOf(400..600, 300..400, 200..300, 100..200, 30..50, 10..25)

    override fun findStartIndex(value: Float): Int {
        return when {
            // Shared bounds go to the earlier branch, so 40 gives 0 and 50 gives 1. Values outside
            // 0 to 90 give 5.
            value >= 0 && value <= 40 -> 0
            value >= 40 && value <= 50 -> 1
            value >= 50 && value <= 60 -> 2
            value >= 60 && value <= 70 -> 3
            value >= 70 && value <= 80 -> 4
            value >= 80 && value <= 90 -> 5
            else -> 5
        }
    }

    override fun findPageIndex(value: Float): Int {
        return when {
            // The random ranges are inclusive, and results shrink as value grows. Anything outside
            // 0 to 90 gives 1.
            value >= 0 && value <= 40 -> (7..15).random(Random)
            value >= 40 && value <= 50 -> (3..7).random(Random)
            value >= 50 && value <= 60 -> (2..5).random(Random)
            value >= 60 && value <= 70 -> (2..3).random(Random)
            value >= 70 && value <= 80 -> 2
            value >= 80 && value <= 90 -> (1..2).random(Random)
            else -> 1
        }
    }
}
