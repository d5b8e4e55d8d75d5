/*
 * Supplies the tool entries through the ToolRepository interface and maps tool type ids to
 * drawable resources. loadAll returns eight fixed items, and countByType resolves an icon for each
 * of those types and for a few others.
 */
package app.tools.data

import app.scenes.model.tools.data.ToolItem
import app.scenes.model.tools.repo.ToolRepository
import app.security.crypto.StringDecoder as ByteStrings
import com.vellafen.sceneslib.R

class ToolsRepository : ToolRepository {
    /**
     * A new list is built on every call, so a caller can change it without affecting later
     * results. Entries keep the order in which they are added.
     */
    override suspend fun loadAll(): List<ToolItem> = ArrayList<ToolItem>().apply {
        add(ToolItem(type = 111))
        add(ToolItem(type = 211))
        add(ToolItem(type = 311))
        add(ToolItem(type = 411))
        add(ToolItem(type = 511))
        add(ToolItem(type = 611))
        add(ToolItem(type = 711))
        add(ToolItem(type = 811))
    }

    override suspend fun containsAll(items: List<ToolItem>): Boolean = false

    // Icon resource shown for a tool type id
    override fun countByType(typeId: Int): Int = when (typeId) {
        // Ids 101 to 104 have icons but are not among the items loadAll returns. Any other unknown
        // id, for example 999, falls back to the weather icon.
        101 -> R.drawable.cleanup_icon_fdj
        102 -> R.drawable.cleanup_icon_sbcc
        103 -> R.drawable.cleanup_icon_tzql
        104 -> R.drawable.cleanup_icon_znyl
        111 -> R.drawable.cleanup_icon_tools_weather
        211 -> R.drawable.cleanup_icon_tools_calendar
        311 -> R.drawable.cleanup_icon_tools_flow
        411 -> R.drawable.cleanup_icon_tools_parameter
        511 -> R.drawable.cleanup_icon_tools_flashlight_open
        611 -> R.drawable.cleanup_icon_tools_font
        711 -> R.drawable.cleanup_icon_tools_alarm
        811 -> R.drawable.cleanup_icon_tools_album
        else -> R.drawable.cleanup_icon_tools_weather
    }

    companion object {
        init {
            ByteStrings.decode(byteArrayOf(), 95)
        }
    }
}
