/*
 * Turns the tab items that pagerHost supplies into pages of a view pager and styles the matching
 * TabLayout tabs. refreshTabs gives each selectable tab a fragment if it lacks one and drops the
 * tabs that still have none. It hands the rest to the shared adapter, then sets each TabLayout
 * tab's text and custom view. selectTab, clearTabBadge, the badge receiver and the selection
 * listener all look up adapter.items, so they only find tabs after refreshTabs has filled it. The
 * badge receiver is registered on ON_CREATE and unregistered on ON_DESTROY, so the class must be
 * added as an observer of a lifecycle.
 */
package com.tz.gg.kits.newtab

import androidx.fragment.app.FragmentActivity as CoroutineHelper
import app.main.core.common.logging.Logger
import app.tabs.TabController
import app.tabs.TabHelper
import app.ui.widget.pager.view.adapter.ListPagerAdapter
import app.tabs.item.TabItem
import app.ui.tabs.badge.Badgeable
import app.ui.tabs.badge.TabConfig
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as DecodingAppender
import app.security.crypto.StringDecoder as TextDecoder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import app.reactive.DeferredRequest

class TabsManager(
    val activity: CoroutineHelper,
    val pagerHost: TabController) : LifecycleObserver {

    companion object {

        // decoded once when the class loads; the result is not used
        init {
            StringDecoder.decode(byteArrayOf(), 200)
        }
    }

    /**
     * Built on first access from the activity's supportFragmentManager; the same instance is
     * reused by every refresh.
     */
    val adapter: ListPagerAdapter by lazy { ListPagerAdapter(activity.supportFragmentManager) }

    fun refreshTabs() {
        Logger.error(TextDecoder.decode(byteArrayOf(), 115), TextDecoder.decode(byteArrayOf(), 104))

        val tabs: List<TabItem>? = pagerHost.tabs

        // A null or empty list returns early and leaves the adapter and tabs as they were.
        if (tabs == null || tabs.isEmpty()) {
            Logger.info(StringDecoder.decode(byteArrayOf(), 9), StringDecoder.decode(byteArrayOf(), 170))
            return
        }

        Logger.error(TextDecoder.decode(byteArrayOf(), 109), TextDecoder.decode(byteArrayOf(), 96))

        for (tab in tabs) {

            // Tabs that are not selectable get no fragment and are removed again by the loop
            // below.
            if (!tab.isSelectable) {
                Logger.error(TextDecoder.decode(byteArrayOf(), 242),
                    StringDecoder.decode(byteArrayOf(), 35) + tab.key + StringDecoder.decode(byteArrayOf(), 226))
                continue
            }

            // A fragment kept from an earlier refresh is reused, so repeated calls do not rebuild
            // pages.
            if (tab.fragment != null) {
                continue
            }

            var fragment: Fragment? = null
            try {
                fragment = tab.createFragment()

                if (fragment == null) {
                    // Falls back to the loader only when createFragment gives null; blockingFirst
                    // makes the calling thread wait for the loader's first value.
                    val loader: DeferredRequest<Fragment>? =
                        tab.createLoader()
                    if (loader != null) {
                        fragment = loader.blockingFirst()
                    }
                }
            } catch (e: Throwable) {
                // Any failure is only printed; fragment stays null, so the tab is dropped below
                // and can be retried on the next refresh.
                e.printStackTrace()
            }
            tab.fragment = fragment
        }

        Logger.error(StringDecoder.decode(byteArrayOf(), 21), StringDecoder.decode(byteArrayOf(), 80))

        // Filters a copy, so pagerHost.tabs is not changed; for example four tabs with one not
        // selectable and one whose creation failed leave two for the adapter.
        val cleanTabs = tabs.toMutableList()
        val it = cleanTabs.iterator()

        while (it.hasNext()) {
            val next = it.next()
            if (next.isSelectable) {
                if (next.fragment == null) {
                    it.remove()
                }
            } else {
                it.remove()
            }
        }

        Logger.error(StringDecoder.decode(byteArrayOf(), 78), TextDecoder.decode(byteArrayOf(), 227) + cleanTabs.size)

        // The adapter is attached only when the pager has none yet.
        if (pagerHost.viewPager.adapter == null) {
            pagerHost.viewPager.adapter = adapter
        }
        adapter.update(cleanTabs)

        Logger.error(TextDecoder.decode(byteArrayOf(), 36), TextDecoder.decode(byteArrayOf(), 221) + pagerHost.tabLayout.tabCount)
        val tabCount = pagerHost.tabLayout.tabCount
        // Position i of the TabLayout is read as adapter.items[i], which relies on both following
        // the same order.
        for (i in 0 until tabCount) {
            val tab: TabLayout.Tab? =
                pagerHost.tabLayout.getTabAt(i)
            if (tab != null) {
                val tabItem = adapter.items[i]
                // The custom view comes from TabConfig; the badge receiver later updates it only
                // if it is Badgeable.
                val t = TabConfig.instance.provideView(activity, tab, tabItem)
                val builder = StringBuilder()
                DecodingAppender.appendDecoded(byteArrayOf(), 199, builder, i)
                Logger.error(TextDecoder.decode(byteArrayOf(), 21),
                    builder.append(StringDecoder.decode(byteArrayOf(), 202)).append(tabItem.key).toString())
                tab.text = tabItem.key
                tab.customView = t
            }
        }

        pagerHost.refresh()

        Logger.error(TextDecoder.decode(byteArrayOf(), 132), TextDecoder.decode(byteArrayOf(), 136))
    }

    // selects the tab of the given type, if it is shown
    fun selectTab(tabType: Int) {
        TabHelper.selectTabByType(pagerHost.tabLayout, adapter.items, tabType)?.select()
    }

    fun clearTabBadge(tabId: Int) {
        // Uses TabLayout.Tab.removeBadge, not the Badgeable custom view that the receiver updates.
        TabHelper.selectTabByType(pagerHost.tabLayout, adapter.items, tabId)?.let {
            it.removeBadge()
        }
    }

    val badgeReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }

            val action = intent.action

            Logger.error(StringDecoder.decode(byteArrayOf(), 78), TextDecoder.decode(byteArrayOf(), 251) + action)

            when(action) {

                StringDecoder.decode(byteArrayOf(), 212) -> {
                    // Missing extras read as -1 for the id and number and false for clear.
                    val tabId = intent.getIntExtra(TextDecoder.decode(byteArrayOf(), 147), -1)
                    val clear = intent.getBooleanExtra(StringDecoder.decode(byteArrayOf(), 32), false)
                    val number = intent.getIntExtra(TextDecoder.decode(byteArrayOf(), 245), -1)

                    Logger.error(StringDecoder.decode(byteArrayOf(), 84),
                        TextDecoder.decode(byteArrayOf(), 235) + clear + StringDecoder.decode(byteArrayOf(), 251) + number)

                    // A positive number shows that count, for example 3 gives setBadge(3); zero or
                    // a missing number (-1) passes the clear flag instead.
                    if (number > 0) {
                        TabHelper.selectTabByType(pagerHost.tabLayout, adapter.items, tabId)?.let {
                            val view = it.customView

                            // Custom views that are not Badgeable are left unchanged without a
                            // log.
                            if (view is Badgeable) {
                                view.setBadge(number)
                            }

                        } ?: Logger.error(StringDecoder.decode(byteArrayOf(), 52), TextDecoder.decode(byteArrayOf(), 182) + tabId)

                    } else {
                        TabHelper.selectTabByType(pagerHost.tabLayout, adapter.items, tabId)?.let {
                            val view = it.customView

                            if (view is Badgeable) {
                                view.setBadge(clear)
                            }

                        } ?: Logger.error(TextDecoder.decode(byteArrayOf(), 210), StringDecoder.decode(byteArrayOf(), 201) + tabId)
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logger.error(StringDecoder.decode(byteArrayOf(), 211), StringDecoder.decode(byteArrayOf(), 209))
        val on = IntentFilter()
        on.addAction(TextDecoder.decode(byteArrayOf(), 237))

        // LocalBroadcastManager delivers only broadcasts sent within this process.
        LocalBroadcastManager.getInstance(activity).registerReceiver(badgeReceiver, on)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.error(StringDecoder.decode(byteArrayOf(), 224), StringDecoder.decode(byteArrayOf(), 122))
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(badgeReceiver)
    }

    /**
     * Opens the adapter item at the selected tab's position through pagerHost.replaceTab; a null
     * tab is ignored.
     */
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            val position = tab.position
            pagerHost.replaceTab(position, adapter.items[position])

        }

        // Unselecting or reselecting a tab does nothing.
        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
}
