/*
 * A routed fragment for one cleaning mode that assembles three stacked views: a scan header, a
 * junk list offering three categories, and a list of recommended scenes taken from the current
 * scene's recent ids. initView reads the mode from the arguments, builds these views, picks a
 * scanner client for the mode, wires LiveData observers and then calls requestPermissions.
 * requestPermissions looks for one non-system package among the installed ones; if it is found, it
 * dispatches a tracking event and registers the scanner with JunkClient, and otherwise it swaps
 * the page to a header-plus-recommendations state. EventBus delivers TypedItem events to the junk
 * list between initView and onDestroyView, and onDestroyView also drops this mode's JunkClient
 * cache entry.
 */
package com.vellafen.module.tx

import app.util.CoroutineUtils
import app.module.cleanup.databinding.CleanPageViews
import app.module.cleanup.R
import app.runtime.helper.outline.ParamsHolder
import app.security.crypto.StringDecoder
import app.di.component.AppComponentHolder
import app.config.EventDispatcher
import app.junk.client.JunkClient
import app.junk.clean.JunkCleaner
import app.scan.ClientFactory
import app.media.download.MediaItem
import app.clean.coroutine.CleanItemClickAction
import app.clean.coroutine.CleanProgressListener
import app.clean.coroutine.CleanResultObserver
import app.clean.coroutine.CleanStatusObserver
import app.clean.coroutine.ShowCleanPanelAction
import app.clean.coroutine.TxCleanLaunchAction
import app.clean.coroutine.TxCleanSelectAction
import app.junk.scan.header.CleanupJunkContainer
import app.junk.scan.header.ScanHeaderContainer
import app.module.tx.container.ToolbarNavigationListener
import app.sort.model.SortEntry
import app.sort.viewmodel.FilterViewModel
import app.analytics.EventTracker
import app.ui.binding2.BaseBindingFragment
import app.clean.model.TypedItem
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

import android.content.pm.ApplicationInfo
import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.module.viewContainer.RecommendViewContainer
import com.vellafen.sceneslib.manager.scenes.ScenesManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/mc/fragment/TX_CLEAN")
class TxCleanFragment : BaseBindingFragment<CleanPageViews, FilterViewModel>() {

    companion object {
        const val DEFAULT_FLAG = 0

        private const val APPS_FLAG = 2

        private const val WX_FLAG = 4

        init {
            StringDecoder.decode(byteArrayOf(), 176)
            ooO0o0oO.oo000oo0(byteArrayOf(), 181)
        }
    }

    /**
     * Header view holder built in initView and read again by requestPermissions; as a lateinit,
     * reading it before initView throws.
     */
    lateinit var cleanContainer: ScanHeaderContainer

    /**
     * presenter
     */
    lateinit var cleanPresenter: CleanupJunkContainer

    /**
     * scan cleanup
     */
    var scanState: JunkCleaner? = null

    /**
     * recommend
     */
    lateinit var recommendContainer: RecommendViewContainer

    /**
     * Stays APPS_FLAG until initView overwrites it from the arguments; it selects the scanner, the
     * header assets, the list state and the scene used for recommendations.
     */
    var mode: Int = APPS_FLAG

    var items = ArrayList<MediaItem>()


    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_tencent_clean
    }

    override fun initView() {
        // The fallback applies only when there is no arguments bundle at all; a bundle without the
        // key makes getInt return 0, which equals DEFAULT_FLAG.
        mode = arguments?.getInt(StringDecoder.decode(byteArrayOf(), 94)) ?: APPS_FLAG


        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // initView from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        cleanContainer = ScanHeaderContainer(
            requireActivity(), mode, ShowCleanPanelAction(this)
        ).also {
            // The same resolveUiState(mode) result also becomes the junk list's listState below,
            // keeping header and list in step.
            it.animationAssets = TxUiHelper.resolveUiState(mode)
        }
        cleanContainer.rootView.let { root ->
            binding.headerContainer.removeAllViews()
            binding.headerContainer.addView(root)
        }
        cleanPresenter = CleanupJunkContainer(
            requireActivity(), TxCleanLaunchAction(this), TxCleanSelectAction(this), CleanItemClickAction(this)
        ).also {
            it.selectedPosition = mode
        }
        binding.junkContainer.addView(cleanPresenter.rootView)
        // Three fixed categories with ids 2, 3 and 4, paired with the image, video and document
        // icons.
        cleanPresenter.junkAdapter.items = mutableListOf<SortEntry>().apply {
            add(
                SortEntry(
                    2, R.drawable.cleanup_icon_img,
                    ooO0o0oO.oo000oo0(byteArrayOf(), 215), StringDecoder.decode(byteArrayOf(), 28)
                )
            )
            add(
                SortEntry(
                    3, R.drawable.cleanup_icon_video,
                    StringDecoder.decode(byteArrayOf(), 160), ooO0o0oO.oo000oo0(byteArrayOf(), 64)
                )
            )
            add(
                SortEntry(
                    4, R.drawable.cleanup_icon_document,
                    StringDecoder.decode(byteArrayOf(), 217), ooO0o0oO.oo000oo0(byteArrayOf(), 230)
                )
            )
        }
        cleanPresenter.listState = TxUiHelper.resolveUiState(mode)

        recommendContainer = RecommendViewContainer(requireActivity())
        binding.recommendContainer.addView(recommendContainer.rootView)
        recommendContainer.bindData(
            recommendContainer.adapter,
            ScenesManager.getInstance().getScene(mode)?.let {
                // Parses the scene's recent ids, keeps the first three, and drops any id for which
                // no scene exists; a mode with no scene yields an empty list.
                CoroutineUtils.toNumberList(it.recentSceneIds).take(3)
                    ?.mapNotNull { i -> ScenesManager.getInstance().getScene(i.toInt()) }
                    ?.toMutableList() ?: mutableListOf()
            } ?: mutableListOf()
        )

        viewModel.sortItems.observe(this, CleanStatusObserver(this))

        val progressListener = CleanProgressListener()
        // Only APPS_FLAG and WX_FLAG create a client; any other mode, such as DEFAULT_FLAG, keeps
        // the current value, which is null on first creation.
        scanState = when (mode) {
            APPS_FLAG -> ClientFactory.newSmallClient(progressListener)
            WX_FLAG -> ClientFactory.newClient(progressListener)
            else -> scanState
        }
        // With no scanner the result observer is never attached, so no clean results reach this
        // fragment.
        scanState?.taskQueue?.observe(this, CleanResultObserver(this))
        // Runs last because it reads cleanContainer and scanState, which must already be set.
        requestPermissions()
    }


    /**
     * 创建viewmodel
     */
    override fun createViewModel(): FilterViewModel {
        // Built on the fragment's own viewModelStore, so the model is scoped to this fragment.
        return ViewModelProvider(viewModelStore, FilterViewModel.FilterViewModelFactory())
            .get(FilterViewModel::class.java)
    }

    override fun initData() {
    }

    /**
     * Delivered on the main thread because the handler updates views in the junk list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TypedItem) {
        cleanPresenter.bindItemView(event.type, event.obj)
    }

    override fun onFragmentInvisible() {

    }

    /**
     * Unregistering here matches registration in initView, so events stop once the views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The cache entry is keyed by mode, so only this mode's cached data is cleared.
        JunkClient.getInstance().cache.remove(mode)
    }

    // Starts the cleaner when the target app is installed; otherwise shows the header and recommendations.
    private fun requestPermissions() {
        // Reads the mode again from the arguments with the same fallback, so mode may change
        // between initView and this point.
        mode = arguments?.getInt(ooO0o0oO.oo000oo0(byteArrayOf(), 2)) ?: APPS_FLAG
        val context = AppComponentHolder.baseAppComponent.context
        // Keeps installed packages that have application info, are not this app and lack
        // FLAG_SYSTEM.
        val targetClass = context.packageManager.getInstalledPackages(0).filterNotNull()
            .filter { it.applicationInfo != null && it.packageName != context.packageName && it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0 }

        // Each mode checks for one specific package; any other mode counts as not installed and
        // takes the else branch.
        val installedApk = when (mode) {
            WX_FLAG -> targetClass.any { it.packageName == StringDecoder.decode(byteArrayOf(), 198) }
            APPS_FLAG -> targetClass.any { it.packageName == StringDecoder.decode(byteArrayOf(), 189) }
            else -> false
        }
        if (installedApk) {
            scanState?.let { scanner ->
                Log.d(StringDecoder.decode(byteArrayOf(), 141), StringDecoder.decode(byteArrayOf(), 203))
                // The event type follows the scanner's limit value rather than mode; a limit
                // matching neither flag gets the default string.
                val type = when (scanner.limit) {
                    APPS_FLAG -> ooO0o0oO.oo000oo0(byteArrayOf(), 190)
                    WX_FLAG -> ooO0o0oO.oo000oo0(byteArrayOf(), 41)
                    else -> StringDecoder.decode(byteArrayOf(), 207)
                }
                // The type is passed when the params are created and is also put under its own key
                // before dispatching.
                val params = ParamsHolder.newParams(byteArrayOf(), 247, type)
                params.put(ooO0o0oO.oo000oo0(byteArrayOf(), 183), type)
                ParamsHolder.dispatch(byteArrayOf(), 160, EventDispatcher.instance, params)
                // Registration happens only when a scanner exists; with a null scanState this
                // branch does nothing.
                JunkClient.getInstance().registerCleaner(scanner)
            }
        } else {

            cleanContainer.binding.let {
                it.animationView.apply {
                    ooOoo0()
                    progress = 0F
                    // The setup runs only while getAnimation() returns null; -1 and 1 match
                    // ValueAnimator's INFINITE and RESTART constants.
                    if (animation == null) {
                        repeatCount = -0x1
                        repeatMode = 0x1
                        imageAssetsFolder = cleanContainer.animationAssets?.name
                        setAnimation(cleanContainer.animationAssets?.street)
                    }
                }
                it.titleText.text = cleanContainer.animationAssets?.region
                // Hides the header's content area so that only the animation and title show.
                it.contentView.visibility = View.GONE
                it.toolbarLayout.toolbar.run {
                    // Uses the header's own mode, which was fixed when it was built in initView.
                    when (cleanContainer.mode) {
                        APPS_FLAG -> setTitle(ooO0o0oO.oo000oo0(byteArrayOf(), 159))
                        WX_FLAG -> title = StringDecoder.decode(byteArrayOf(), 230)
                        else -> Unit
                    }
                    setNavigationOnClickListener(ToolbarNavigationListener(this))
                }
            }

            binding.run {
                // Shows recommendations in place of the junk list, since there is nothing to scan.
                this.recommendContainer.visibility = View.VISIBLE
                this.junkContainer.visibility = View.GONE
            }
            // Records a screen view tagged with the same per-mode strings used for the dispatched
            // event.
            EventTracker.recordScreen(
                StringDecoder.decode(byteArrayOf(), 191),
                when (mode) {
                    APPS_FLAG -> ooO0o0oO.oo000oo0(byteArrayOf(), 190)
                    WX_FLAG -> ooO0o0oO.oo000oo0(byteArrayOf(), 41)
                    else -> StringDecoder.decode(byteArrayOf(), 207)
                }
            )
        }
    }
}
