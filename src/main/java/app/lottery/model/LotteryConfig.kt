/*
 * Mutable lottery settings; every field except the entry list has a default, and each entry is
 * nested.
 */
package app.lottery.model

data class LotteryConfig (
    var active: Boolean = true,
    var delaySeconds: Int = 30,
    var maxAttempts: Int = 30,
    var updatedAt: Long = System.currentTimeMillis(),
    var entries:List<LotteryEntry>
)
{
    data class LotteryEntry(var slot:Int,var weight :Int,var tier:Int,var claimed: Boolean)
}
