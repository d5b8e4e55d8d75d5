/*
 * Finds remote-config tab entries by type string, finds the TabLayout tab whose TabItem has a
 * given int type, and logs then broadcasts a tab's position and selection state. The object keeps
 * no state, so each call reads its arguments or ConfigProvider afresh.
 */
package app.tabs

import android.content.Context
import android.content.Intent
import ads.report.ConfigProvider
import ads.report.codes.BrowserChromeClient as SdkConfig
import app.main.core.common.logging.Logger
import app.tabs.item.TabItem
import app.util.StringDecoder.DimensionUtils.SpanHelper
import app.security.crypto.StringDecoder as TextDecoder
import com.google.android.material.tabs.TabLayout
import app.security.crypto.StringDecoder as KeyedByteDecoder

object TabHelper {
    init {
        KeyedByteDecoder.decode(byteArrayOf(), 228)
    }

    /**
     * Gathers the four configured slots in order, first to fourth, and returns the first whose
     * type equals the argument. A null remote config or missing slot adds null, which never
     * matches, and no match returns null.
     */
    fun findTabByKey(type: String): SdkConfig.SdkParams? {
        val sdkParams: MutableList<SdkConfig.SdkParams?> = ArrayList()
        val configProvider = ConfigProvider
        sdkParams.add(configProvider.remoteConfig()?.sdkConfig?.firstTab)
        sdkParams.add(configProvider.remoteConfig()?.sdkConfig?.secondTab)
        sdkParams.add(configProvider.remoteConfig()?.sdkConfig?.thirdTab)
        sdkParams.add(configProvider.remoteConfig()?.sdkConfig?.fourthTab)
        for (param in sdkParams) {
            if (param?.type == type) {
                return param
            }
        }
        return null
    }

    /**
     * Position counts the tabs skipped before the match, so for types [3, 5, 5] and target 5 it
     * stops at 1. An empty list or no match sets -1, logs, and returns null.
     */
    fun selectTabByType(tabLayout: TabLayout, tabs: List<TabItem>, targetType: Int): TabLayout.Tab? {
        // Index of the first tab with the requested type, or -1 when there is none
        var position: Int = 0
        val iterator = tabs.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                position = -1
                break
            }
            if (iterator.next().type == targetType) {
                break
            }
            position++
        }
        if (position < 0) {
            Logger.info(
                KeyedByteDecoder.decode(byteArrayOf(), 24),
                KeyedByteDecoder.decode(byteArrayOf(), 138) + targetType
            )
            return null
        }
        // getTabAt returns null when the position is past the layout's tab count.
        val selectedTab: TabLayout.Tab? = tabLayout.getTabAt(position)
        return selectedTab
    }

    /**
     * The same position and flag go into the log line and into two extras of one intent, so
     * receivers must use that action and those extra names.
     */
    fun sendTabEvent(context: Context, tabPosition: Int, isSelected: Boolean) {
        val tag = KeyedByteDecoder.decode(byteArrayOf(), 129)
        val builder = StringBuilder()
        SpanHelper.appendValue(byteArrayOf(), 175, builder, tabPosition)
        Logger.info(tag, builder.append(KeyedByteDecoder.decode(byteArrayOf(), 63)).append(isSelected).toString())

        // Broadcast the tab position and selection state within the app
        val intent = Intent(TextDecoder.decode(byteArrayOf(), 14))
        intent.putExtra(TextDecoder.decode(byteArrayOf(), 246), tabPosition)
        intent.putExtra(KeyedByteDecoder.decode(byteArrayOf(), 82), isSelected)
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
