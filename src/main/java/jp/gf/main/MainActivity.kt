/*
 * Runs the main tabbed screen. It registers a fixed set of tab fragments in ItemCache, builds the
 * visible tab list from the cached config, and has TabsManager bind the TabLayout to the
 * ViewPager. initData keeps the launch intent's URI in pendingUri, and initView sets up the
 * window, the tabs and a local broadcast receiver. The first replaceTab call routes that URI once,
 * while onNewIntent routes later URIs straight away. Local broadcasts, matched by action, either
 * select a tab through TabsManager or navigate through ARouter, and onDestroy clears the shared
 * entry map and unregisters the receiver.
 */
package jp.gf.main

import core.arch.live.event.marker.EventHost
import core.arch.live.event.observer.wrapper.EventObserver
import app.ui.binding2.BindingActivity
import app.registry.ItemRegistry
import app.registry.entry.ItemEntry as RegistryEvent
import core.common.feature.host.AdHost
import app.storage.files.PrefsHelper
import core.common.feature.report.DailyReporter
import app.launch3.progress.TabBindingBase as SplashBinding
import app.home.tabs.fragments.ChannelTab
import app.home.tabs.fragments.ChatTab
import app.home.tabs.fragments.DiscoverTab
import app.home.tabs.fragments.GatedTab200
import app.home.tabs.fragments.GatedTab201
import app.home.tabs.fragments.GatedTab801
import app.home.tabs.fragments.HelpTab
import app.home.tabs.fragments.HomeTab
import app.home.tabs.fragments.LoginGatedTab3
import app.home.tabs.fragments.MainTab
import app.home.tabs.fragments.MineTab
import core.common.main.tabs.list.items.NewsTab
import app.home.tabs.fragments.ProfileTab
import app.home.tabs.fragments.SearchTab
import app.home.tabs.fragments.SettingsTab
import app.home.tabs.fragments.ShareTab
import app.home.tabs.fragments.ShopTab
import app.home.tabs.fragments.SimpleTab101
import app.home.tabs.fragments.SimpleTab102
import app.home.tabs.fragments.ToolsTab
import app.home.tabs.fragments.VideoTab
import app.home.tabs.fragments.VipTab
import app.splash.ShowSceneLambda
import app.splash.CheckPermissionLambda as SplashLambda
import app.splash.SplashViewModel
import app.splash.SplashViewModelFactory
import core.common.util.link.DeepLinkHandler
import core.common.util.log.ShareBus
import app.animation.SourceController
import app.cache.store.ItemCache
import app.config.EventDispatcher
import core.kit.base.support.bus.TabEventBus
import app.config.EventThrottle as DeviceCheck
import core.kit.base.ui.page.init.PageInitializer
import app.tabs.TabController
import app.tabs.TabHelper
import app.tabs.item.TabItem
import core.kit.base.ui.tab.model.TabStyle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.wifispeed.manager.GuideLifecycle
import com.tz.gg.kits.kl.KHReceiver
import com.tz.gg.kits.newtab.TabsManager
import com.tz.gg.pipe.h5.TellaNix

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * As TabController it gives TabsManager the viewPager, tabLayout and tabs to read, and receives
 * the replaceTab and refresh calls back.
 */
@Route(path = "/app/main")
class MainActivity : BindingActivity<SplashBinding, SplashViewModel>(), TabController, AdHost,
    EventHost {

    companion object {
        init {
            // Runs once when the class is first loaded, before any instance exists.
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 151)
        }
    }

    override fun getLayoutId(): Int = cn.mandroidtwo.igctsfun.R.layout.bt8

    override fun createViewModel(): SplashViewModel {
        // The factory is only used when no SplashViewModel is stored yet for this activity, so the
        // same instance survives configuration changes.
        return ViewModelProvider(this, SplashViewModelFactory())[SplashViewModel::class.java]
    }

    /**
     * TabsManager is built lazily on first use, so it gets a fully constructed activity as both of
     * its arguments.
     */
    private val tabsManagerLazy = lazy { TabsManager(this, this) }

    private val tabsManager: TabsManager
            get() = tabsManagerLazy.value

    /**
     * Stays true until the first non-null replaceTab call, so a launch URI is routed only once and
     * only after a tab has been shown.
     */
    private var needsInitialRoute = true

    override val viewPager: ViewPager
            get() = binding.viewPager

    override val tabLayout: TabLayout
            get() = binding.tabLayout

    /**
     * Builds a new list on every read, taking each config item in order and looking up its entry
     * by type. It returns null when there is no config or the items are null or empty. Example:
     * config types [2, 5] with an entry only for 5 give a one-item list.
     */
    override val tabs: MutableList<TabItem>?
        get() {
            val cache = ItemCache.getInstance()
            val config = cache.config
            if (config == null) {
                ShareBus.log(
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 84),
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 157)
                )
            } else {
                val cfgList = config.items
                if (!cfgList.isNullOrEmpty()) {
                    val tabs = ArrayList<TabItem>()
                    for (cfgItem in cfgList) {
                        // An item with enabled == 1 is left out only when
                        // DeviceCheck.isSupportedDevice() is true; on other devices it is kept.
                        if (cfgItem.enabled == 1 && DeviceCheck.isSupportedDevice()) continue
                        val item = cache.entries[cfgItem.type]
                        if (item != null) {
                            // This changes the cached entry object itself, so the config name, or
                            // the entry key when that name is null, stays on the entry for later
                            // reads.
                            item.name = cfgItem.name ?: item.key
                            tabs.add(item)
                        }
                    }
                    // This can be an empty list when no config item matched an entry, which is not
                    // the same as the null returned below.
                    return tabs
                }
                ShareBus.log(
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 138),
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 72)
                )
            }
            return null
        }

    /**
     * index is only logged; the tab event, exposure tracking and system UI all go by tabItem.type
     * and tabItem.isEnabled.
     */
    override fun replaceTab(index: Int, tabItem: TabItem?) {
        ShareBus.log(
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 176),
            "$index" + O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 134) + tabItem
        )
        if (tabItem == null) return
        TabHelper.sendTabEvent(this@MainActivity, tabItem.type, false)
        // The first tab shown triggers routing of the URI stored by initData. Later URIs come in
        // through onNewIntent instead.
        if (this.needsInitialRoute) {
            this.needsInitialRoute = false
            this.routePendingUri()
        }
        // After onDestroy has cleared entries, the lookup gives null and exposure is skipped.
        ItemCache.getInstance().entries[tabItem.type]?.trackExposure()
        // Enabled tabs keep the stable, fullscreen layout set in initView. Other tabs switch to
        // the light status bar flag and still draw fullscreen.
        if (Build.VERSION.SDK_INT >= 23) {
            val decorView = window?.decorView
            decorView?.systemUiVisibility =
                if (tabItem.isEnabled) View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    override fun refresh() {
        ShareBus.log(
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 131),
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 14)
        )
        ShareBus.log(
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 250),
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 183)
        )
        // Tab titles are matched case-insensitively. A title containing both substrings registers
        // only the first kind, because of the else-if. Each matching tab registers a new entry on
        // every refresh call.
        val layout = tabLayout
        for (idx in 0 until layout.tabCount) {
            // Tabs with a null title are skipped.
            val text = layout.getTabAt(idx)?.text ?: continue
            if (text.contains(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 172), true)) {
                ItemRegistry.getInstance().register(RegistryEvent(1, ShowSceneLambda(this@MainActivity)))
            } else if (text.contains(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 73), true)) {
                ItemRegistry.getInstance().register(RegistryEvent(1, SplashLambda(this@MainActivity)))
            }
        }
        TabHelper.sendTabEvent(this, 4, true)
        val config = ItemCache.getInstance().config
        // The index to select comes from config.amount on supported devices and from config.type
        // otherwise. A missing config gives -1.
        val index = if (config == null) {
            ShareBus.log(
                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 157),
                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 178)
            )
            -1
        } else if (DeviceCheck.isSupportedDevice()) {
            config.amount
        } else {
            config.type
        }
        // Any negative index skips selection, whether it is the -1 above or a negative value from
        // config.
        if (index >= 0) {
            tabsManager.selectTab(index)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This empties the map shared through the ItemCache singleton, so tabs and replaceTab find
        // no entries afterwards.
        ItemCache.getInstance().entries.clear()
        // Pairs with the registration at the end of initView.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.actionReceiver)
    }

    /**
     * The receiver is created with the activity but only gets broadcasts after initView registers
     * it. Intents with no action are ignored.
     */
    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            val action = intent.action ?: return

            ShareBus.log(
                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 208),
                o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 251) + action
            )

            // When the activity is not resumed, MainActivity is started before the action is
            // handled, so the action is still acted on while the screen is paused or stopped.
            if (this@MainActivity.lifecycle.currentState != Lifecycle.State.RESUMED) {
                this@MainActivity.startActivity(
                    Intent(
                        this@MainActivity,
                        MainActivity::class.java
                    )
                )
            }

            // Each branch either selects a tab by the number passed to selectTab or navigates to
            // an ARouter path. An unmatched action does nothing beyond the start above.
            when (action) {
                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 166) -> {
                    (ARouter.getInstance()
                        .build(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 68))
                        .navigation() as? TellaNix)?.apply {
                        isPlayable(this@MainActivity)
                    }
                }

                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 203) -> {
                    tabsManager.selectTab(4)
                }

                o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 214) -> {
                    // Both selections are requested in this order; what ends up shown depends on
                    // how TabsManager handles each number.
                    tabsManager.selectTab(100)
                    tabsManager.selectTab(101)
                }

                // Two actions share this branch and lead to the same route.
                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 38),
                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 198) -> {
                    ARouter.getInstance()
                        .build(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 249))
                        .navigation()
                }

                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 163),
                o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 146) -> {
                    ARouter.getInstance()
                        .build(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 162))
                        .navigation()
                }

                o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 51),
                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 199) -> {
                    ARouter.getInstance()
                        .build(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 210))
                        .navigation()
                }

                o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 142) -> {
                    tabsManager.selectTab(300)
                }

                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 209) -> {
                    tabsManager.selectTab(200)
                }

                o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 215) -> {
                    tabsManager.selectTab(3)
                }
            }
        }
    }

    override fun initView() {
        window.apply {
            // A transparent status bar combined with the fullscreen layout flag lets content draw
            // behind the status bar.
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // On Android P and later, content also extends into a short-edge display cutout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
        // These global tab styles are set before refreshTabs builds the tabs below, so those tabs
        // pick them up.
        TabStyle.textSize = 12.0F
        TabStyle.textColorRes = cn.mandroidtwo.igctsfun.R.color.xr7
        // Keeps up to five pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild them.
        binding.viewPager.offscreenPageLimit = 5
        // The visible order follows the config items, not this order, because tabs looks entries
        // up by type.
        ItemCache.getInstance().apply {
            addTab(MineTab())
            addTab(VideoTab())
            addTab(DiscoverTab())
            addTab(ChannelTab())
            addTab(MainTab())
            addTab(ToolsTab())
            addTab(ShareTab())
            addTab(GatedTab201())
            addTab(GatedTab200())
            addTab(HomeTab())
            addTab(ChatTab())
            addTab(LoginGatedTab3())
            addTab(SettingsTab())
            addTab(SimpleTab102())
            addTab(SimpleTab101())
            addTab(ShopTab())
            addTab(VipTab())
            addTab(GatedTab801())
            addTab(HelpTab())
            addTab(ProfileTab())
            addTab(SearchTab())
            addTab(NewsTab())
        }
        tabsManager.apply {
            // The listener is added before setupWithViewPager, then the tabs are built once. Every
            // TabEventBus event rebuilds them, and TabsManager also observes this activity's
            // lifecycle.
            pagerHost.tabLayout.addOnTabSelectedListener(tabSelectedListener)
            pagerHost.tabLayout.setupWithViewPager(pagerHost.viewPager)
            refreshTabs()
            TabEventBus.getInstance().observe(activity, EventObserver<Any> { refreshTabs() })
            activity.lifecycle.addObserver(this)
        }
        // An action reaches the receiver's when only if it is added here.
        val filter = IntentFilter()
        filter.addAction(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 167))
        filter.addAction(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 227))
        filter.addAction(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 191))
        filter.addAction(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 127))
        filter.addAction(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 184))
        filter.addAction(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 232))
        filter.addAction(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 127))
        filter.addAction(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 92))
        filter.addAction(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 152))
        filter.addAction(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 161))
        filter.addAction(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 52))
        filter.addAction(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 134))
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.actionReceiver, filter)
    }

    /**
     * Prefixes are tested in order and the first match wins, so a URI matching several prefixes
     * takes the earliest branch. A URI with no match does nothing. pendingUri is not cleared, so
     * calling this again repeats the routing.
     */
    fun routePendingUri() {
        val uri = pendingUri ?: return
        ShareBus.log(
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 206),
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 244) + uri
        )
        when {
            uri.startsWith(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 87)) -> {
                // The model is set before the broadcast so that receivers see the new value.
                SourceController.setModel(Model.LOTTERY)
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 111)))
            }

            uri.startsWith(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 229)) -> {
                SourceController.setModel(Model.PHRASE)
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 148)))
            }

            uri.startsWith(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 135)) -> {
                SourceController.setModel(Model.SCRATCH)
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 98)))
            }

            uri.startsWith(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 7)) -> {
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 135)))
            }

            uri.startsWith(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 9)) -> {
                // The last prefix hands the activity to DeepLinkHandler instead of sending a
                // broadcast.
                DeepLinkHandler.instance.handle(this)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent with no data sets pendingUri to null, so routing returns at once. Unlike the
        // launch path, this does not wait for a tab to be shown.
        pendingUri = intent?.data?.toString()
        routePendingUri()
    }

    /**
     * Set by initData and onNewIntent and read by routePendingUri.
     */
    internal var pendingUri: String? = null

    override fun initData(savedInstanceState: Bundle?) {
        val intentDataString = intent.data?.toString()
        pendingUri = intentDataString
        ShareBus.log(
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 151),
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 161) + pendingUri +
                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 246) + savedInstanceState
        )
        // Runs once per creation, before any tab is shown and so before routePendingUri runs for
        // the launch URI.
        PageInitializer.init(this)
        EventDispatcher.track(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 254))
        // Any reason the callback receives finishes this activity.
        KHReceiver(object : KHReceiver.Callback {
            override fun onReceive(reason: String) {
                this@MainActivity.finish()
            }
        }).register(this)
        // GuideLifecycle.instance now follows this activity's lifecycle events.
        lifecycle.addObserver(GuideLifecycle.instance)
        val prefs = PrefsHelper
        val time = System.currentTimeMillis()
        // With the default of 0, a first run always passes the check. For example, a gap of
        // 90,000,000 ms exceeds 86,400,000 ms, which is 24 hours.
        val launchTime = prefs.getLong(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 51), 0L)
        // at most once every 24 hours
        if (time - launchTime > 86400000) {
            val api = DailyReporter.api
            // The report runs in GlobalScope, so it is not cancelled with the activity. The
            // timestamp below is stored right away, whatever the report's outcome.
            GlobalScope.launch { api.report() }
            prefs.put(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 98), time)
        }
    }
}
