/*
 * Drives the home screen's cleaning header. initData builds one JunkCleaner task, registers
 * HomeStateObserver on its task queue, and enqueues it on JunkClient once a permission check
 * passes. The companion's updateCacheSize switches the header between the empty state
 * (showCleanEmpty) and a red state that shows the junk size, and places a LottieOverlay view over
 * the title. One clickListener reads clickAction to decide whether a tap stops the task, hands the
 * scan results to ScenesManager, or requests permission and starts the scan. cacheInfo,
 * pendingTask and headerView are the state these paths share.
 */
package app.home.header

import android.content.pm.PackageManager
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider
import app.config.EventDispatcher
import app.home.R
import app.ui.ids.databinding.AbstractHomeBinding
import app.junk.clean.CleanParams
import app.junk.clean.JunkCleaner
import app.junk.clean.scan.items.JunkScanItem
import app.junk.client.JunkClient
import app.lottie.overlay.LottieOverlay
import app.media.download.AudioSettings
import app.media.download.MediaItem
import app.media.download.MenuItem
import app.media.download.MenuSection
import app.network.connectivity.navigateToPage
import app.network.connectivity.navigateWithParam
import app.network.connectivity.setOnDebouncedClick
import app.network.connectivity.setOnDebouncedClickListener
import app.permission.dialog.PermissionRequester
import app.ui.binding2.BaseBindingFragment
import app.ui.res.ResUtils
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import core.base.lib.common.app.cache.DataCache
import app.di.component.AppComponentHolder
import app.util.SizeFormatter
import core.runtime.calls.bridge.CallBridge
import app.security.crypto.StringDecoder
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class HomeHeaderFragment : BaseBindingFragment<AbstractHomeBinding, HeaderScenesViewModel>() {

    /**
     * Scan result read by the 102 click path and the subtitle click; when it is null both see no
     * items.
     */
    var cacheInfo: AudioSettings? = null
    /**
     * The single cleaner task built in initData; the stop, start and permission paths read it and
     * do nothing while it is null.
     */
    var pendingTask: JunkCleaner? = null
    /**
     * The view returned by showOver, kept so removeFromParent can take the previous overlay off
     * before a new one is shown or when the header returns to the empty state.
     */
    var headerView: View? = null

    companion object {
        @JvmStatic
        fun getStateHolder(self: HomeHeaderFragment): LottieOverlay {
            // The lazy delegate creates the overlay once, so every caller gets the same
            // LottieOverlay instance for the life of the fragment.
            return self.viewModelLazy2.value
        }

        @JvmStatic
        fun getHeaderViewModel(fragment: HomeHeaderFragment): HeaderScenesViewModel {
            return fragment.getViewModel()
        }

        @JvmStatic
        fun getStateHolderBinding(fragment: HomeHeaderFragment): AbstractHomeBinding {
            return fragment.getBinding()
        }

        @JvmStatic
        fun updateCacheSize(fragment: HomeHeaderFragment, info: MenuSection?) {
            // A null section counts as 0 and takes the clean branch; the limit is 5 × 1024 × 1024
            // = 5,242,880, so exactly that size stays clean and 5,242,881 shows the red state.
            val size = info?.timestamp ?: 0L
            // Up to 5 MB counts as clean
            if (size <= 5L * 1024 * 1024) {
                // Resetting to -1 sends the next header tap to the else branch of clickListener,
                // which requests permission and starts the scan.
                fragment.clickAction = -1
                fragment.showCleanEmpty()
                return
            }

            // Junk found: show its size in the red header state
            fragment.getBinding().topBar.visibility = View.GONE
            fragment.getBinding().contentLayout.visibility = View.VISIBLE
            fragment.getBinding().loadingFrame.background =
                ResUtils.getResources().getDrawable(R.drawable.img_home_clear_red, null)
            fragment.getBinding().titleText.text = StringDecoder.decode(byteArrayOf(), 13)
            fragment.getBinding().subtitleText.text = StringDecoder.decode(byteArrayOf(), 227)
            fragment.getBinding().hintText.text = SizeFormatter.formatSize(size)
            fragment.getBinding().footerText.text = SizeFormatter.formatLabel(size)

            val redColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 57))
            fragment.getBinding().titleText.setTextColor(redColor)
            fragment.getBinding().hintText.setTextColor(redColor)
            fragment.getBinding().footerText.setTextColor(redColor)
            fragment.getBinding().titleText.setTextColor(redColor)

            fragment.getBinding().frameContainer.background =
                ResUtils.getResources().getDrawable(R.drawable.bg_circle_red, null)

            // Attach the overlay to the title once it has been laid out
            val anchor: View = fragment.getBinding().titleText
            // doOnLayout runs at once if the title is already laid out, otherwise after its next
            // layout, so the overlay is placed against real view bounds.
            anchor.doOnLayout {
                // Removing the earlier overlay first keeps repeated calls from stacking overlays
                // on the header.
                getStateHolder(fragment).removeFromParent(fragment.headerView)
                val stateHolder = getStateHolder(fragment)
                val targetView = fragment.getBinding().headerLayout
                val titleView = fragment.getBinding().titleText
                val topResources = AppComponentHolder.baseAppComponent.getContext().resources
                // Converts dp to pixels by density with +0.5 before truncation; on a density of
                // 2.0, top is (-100 + 0.5).toInt() = -99 and bottom is (20 + 0.5).toInt() = 20.
                val top = (CallBridge.displayMetrics(byteArrayOf(), 172, topResources).density * -50.0f + 0.5f).toInt()
                val bottomResources = AppComponentHolder.baseAppComponent.getContext().resources
                val bottom = (CallBridge.displayMetrics(byteArrayOf(), 172, bottomResources).density * 10.0f + 0.5f).toInt()
                fragment.headerView = stateHolder.showOver(targetView, titleView, top, bottom, 150.0f)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_home_header
    }

    /**
     * Restores the normal header: top bar visible, content hidden, normal drawables, and any
     * overlay detached; titleText is left as it is.
     */
    fun showCleanEmpty() {
        getBinding().topBar.visibility = View.VISIBLE
        getBinding().contentLayout.visibility = View.GONE
        getBinding().subtitleText.text = StringDecoder.decode(byteArrayOf(), 15)
        getBinding().loadingFrame.background =
            ResUtils.getResources().getDrawable(R.drawable.img_home_clear, null)
        getBinding().loadingAnimation.background =
            ResUtils.getResources().getDrawable(R.drawable.bg_header_normal, null)
        getBinding().frameContainer.background =
            ResUtils.getResources().getDrawable(R.drawable.bg_circle, null)
        viewModelLazy2.value.removeFromParent(headerView)
        // Clearing the reference keeps a stale overlay view from being passed to removeFromParent
        // later.
        headerView = null
    }

    /**
     * Chooses the clickListener branch: 101 stops the task, 102 hands off scan results, and any
     * other value, including the initial -1, runs the permission-and-scan path.
     */
    var clickAction = -1

    // Shared by the header views; what a click does depends on the current clean state
    val clickListener = View.OnClickListener { view ->
        when (clickAction) {
            101 -> {
                // Stop the running clean task
                val task = pendingTask
                if (task != null) {
                    // Looks the task up in JunkClient by its id; setting its running flag to false
                    // is how it is asked to stop, and an unregistered task makes the tap a no-op.
                    val runningTask = JunkClient.instance.tasks[task.taskId]
                    if (runningTask != null) {
                        runningTask.running.set(false)
                    }
                }
            }

            102 -> {
                // The tracked event depends on the tapped view; taps on loadingFrame or actionText
                // track nothing here.
                if (view == getBinding().titleText) {
                    EventDispatcher.instance.track(ooO0o0oO.oo000oo0(byteArrayOf(), 153))
                } else if (view == getBinding().contentLayout) {
                    EventDispatcher.instance.track(StringDecoder.decode(byteArrayOf(), 113))
                }

                // Sums each item's timestamp as a size and collects every child; items of 3,000
                // and 0 sum to 3,000 and proceed, while no items or all zeros return early.
                val infos = ArrayList<MediaItem>()
                var size = 0L
                val items = cacheInfo?.effect?.items
                if (items != null) {
                    for (item in items) {
                        size += item.timestamp
                        val children = item.children
                        if (children != null) {
                            infos.addAll(children)
                        }
                    }
                }
                if (size <= 0L) return@OnClickListener

                val context = requireContext()
                // The children list goes into DataCache before sendAction, so the scene that
                // handles the action can read it under the same key.
                DataCache.instance.put(ooO0o0oO.oo000oo0(byteArrayOf(), 6), infos)
                ScenesManager.instance.sendAction(context, 10)
            }

            else -> {
                if (view == getBinding().titleText) {
                    EventDispatcher.instance.track(ooO0o0oO.oo000oo0(byteArrayOf(), 41))
                } else if (view == getBinding().contentLayout) {
                    EventDispatcher.instance.track(StringDecoder.decode(byteArrayOf(), 116))
                }
                val activity = requireActivity()
                // The callback enqueues only when permission is granted; a denial leaves the
                // header unchanged.
                PermissionRequester.request(activity) { granted: Boolean ->
                    if (granted) {
                        val task = pendingTask
                        if (task != null) {
                            JunkClient.instance.enqueue(task)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds on the base inflation, then makes the included toolbar transparent with no navigation
     * icon and wires the back button to dispatch an event map and navigate.
     */
    override fun onCreateView2(inflater: LayoutInflater, parent: ViewGroup?): View {
        val root = super.onCreateView2(inflater, parent)
        getBinding().headerInclude.frameContainer.setBackgroundResource(android.R.color.transparent)
        val toolbar: Toolbar = getBinding().headerInclude.toolbar
        toolbar.navigationIcon = null
        toolbar.title = ResUtils.getResources().getText(R.string.app_name)
        toolbar.setTitleTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 205)))
        setOnDebouncedClick(getBinding().backButton) {
            val from = ooO0o0oO.oo000oo0(byteArrayOf(), 3)
            // The same value seeds the map and is also put under a second key before the map is
            // dispatched through EventDispatcher.
            val params = CallBridge.newMap(byteArrayOf(), 187, from)
            params.put(StringDecoder.decode(byteArrayOf(), 108), from)
            CallBridge.dispatch(byteArrayOf(), 22, EventDispatcher.instance, params)
            val context = requireContext()
            navigateWithParam(
                context,
                ooO0o0oO.oo000oo0(byteArrayOf(), 232),
                ooO0o0oO.oo000oo0(byteArrayOf(), 113)
            )
        }
        return root
    }

    override fun initData() {
        // Save clean task
        val junkFiles = mutableListOf(JunkScanItem())
        val cleanerTask = CleanParams()
        cleanerTask.limit = 1
        cleanerTask.junkFiles = junkFiles
        cleanerTask.callback = null
        val task = JunkCleaner(cleanerTask)
        pendingTask = task
        // The observer is bound to this fragment's lifecycle; when taskQueue is null no observer
        // is attached and the header gets no updates from the task.
        task.taskQueue?.observe(this, HomeStateObserver(this))
        EventDispatcher.instance.track(StringDecoder.decode(byteArrayOf(), 211))

        // Posting defers the permission check to a later main-thread pass, after initData has
        // returned.
        getBinding().closeButton.post {
            val activity = requireActivity()
            if (ContextCompat.checkSelfPermission(
                    activity,
                    ooO0o0oO.oo000oo0(byteArrayOf(), 232)
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val pending = pendingTask
                if (pending != null) {
                    JunkClient.instance.enqueue(pending)
                }
            } else {
                // No permission, display different UI state
                showCleanEmpty()
                // Set after showCleanEmpty because that method does not touch titleText.
                getBinding().titleText.text = ooO0o0oO.oo000oo0(byteArrayOf(), 172)
            }
        }
    }

    /**
     * Sets up the toolbar and a close-button handler, then hides the button, so the handler runs
     * only while the button is visible.
     */
    override fun initView() {
        val toolbar: Toolbar = getBinding().headerInclude.toolbar
        toolbar.navigationIcon = null
        toolbar.title = ResUtils.getResources().getText(R.string.app_name)
        toolbar.setTitleTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 160)))
        setOnDebouncedClick(getBinding().closeButton) {
            EventDispatcher.instance.track(ooO0o0oO.oo000oo0(byteArrayOf(), 180))
            val context = requireContext()
            navigateToPage(context, ooO0o0oO.oo000oo0(byteArrayOf(), 216))
        }
        getBinding().closeButton.visibility = View.GONE
        setOnDebouncedClick(getBinding().subtitleText) {
            // Copies the scan items into a list and stores it in DataCache before navigating, so
            // the target page reads it under the same key; a null cacheInfo stores an empty list.
            val infos = mutableListOf<MenuItem>()
            val items = cacheInfo?.effect?.items
            if (items != null) {
                for (item in items) {
                    infos.add(item)
                }
            }

            val context = requireContext()
            DataCache.instance.put(ooO0o0oO.oo000oo0(byteArrayOf(), 125), infos)
            navigateToPage(context, ooO0o0oO.oo000oo0(byteArrayOf(), 48))
        }

        // All four views share clickListener, so what a tap does is decided by clickAction rather
        // than by which view was tapped.
        setOnDebouncedClickListener(getBinding().loadingFrame, clickListener)
        setOnDebouncedClickListener(getBinding().contentLayout, clickListener)
        setOnDebouncedClickListener(getBinding().actionText, clickListener)
        setOnDebouncedClickListener(getBinding().titleText, clickListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any animation still running on the loading frame when the view is torn down.
        getBinding().loadingFrame.clearAnimation()
    }

    override fun onDetach() {
        super.onDetach()
        // Removes the JunkClient task entry stored under key 1 when the fragment detaches.
        JunkClient.instance.tasks.remove(1)
    }

    /**
     * Lazy, so the overlay is created on first use by getStateHolder or showCleanEmpty.
     */
    val viewModelLazy2 = lazy { LottieOverlay() }

    /**
     * Scoped to the activity through ViewModelProvider(requireActivity()), so the view model is
     * shared with the activity's other fragments and outlives this fragment's view.
     */
    override fun createViewModel(): HeaderScenesViewModel {
        val factory = HeaderViewModelFactory()
        return ViewModelProvider(requireActivity(), factory).get(
            HeaderScenesViewModel::class.java
        )
    }
}
