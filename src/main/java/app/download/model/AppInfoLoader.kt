package app.download.model

import android.app.usage.UsageStatsManager
import android.content.Context

// Last time a package was used, from the system usage stats of the past year.
object AppInfoLoader {
    fun getLastUsedTime(context: Context, packageName: String): Long? {
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager? ?: return null
        val end = System.currentTimeMillis()
        val stats = manager.queryAndAggregateUsageStats(end - 365L * 86400000L, end)
        return stats[packageName]?.lastTimeUsed
    }
}
