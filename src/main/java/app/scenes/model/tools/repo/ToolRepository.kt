/*
 * Suspending contract for loading tool items and checking or counting them.
 */
package app.scenes.model.tools.repo

import app.scenes.model.tools.data.ToolItem

interface ToolRepository {
    suspend fun loadAll(): List<ToolItem>
    suspend fun containsAll(types: List<ToolItem>): Boolean
    fun countByType(type: Int): Int
}
