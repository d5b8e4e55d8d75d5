/*
 * Hosts a two-page video cleanup screen with custom tab headers and two buttons that act on the
 * items held in SelectionStore. initView builds the pager and tabs, then wires the buttons.
 * observeViewModel watches the shared selection and the activity-scoped SortViewModel, whose
 * selectedIndex picks the label sent with each analytics event. The clean button opens a dialog
 * whose first callback shows loading and runs a CleanRunnable. The restore button shows loading
 * and queues three StepRunner steps: CleanScanAction, CleanDelayAction, and CleanFinishAction,
 * which hides the loading view.
 */
package com.vellafen.module.cyleLor

import app.ui.binding2.BaseBindingFragment
import app.ui.binding2.BaseViewModel
import app.sort.popup.FragmentListPagerAdapter
import app.media.clean.VideoLoadTask as CleanRunnable
import app.media.clean.CleanMediaFragment as CleanupViewModel
import app.media.clean.CleanStatusLambda as FirstTabPrimaryCallback
import app.media.clean.VideoCleanLambda as FirstTabSecondaryCallback
import com.cleanup.clean.page.PageChangeListener
import app.media.clean.VideoCleanHintAction as SecondTabPrimaryCallback
import app.media.clean.VideoCleanStatsAction as SecondTabSecondaryCallback
import app.media.clean.VideoCleanObserver as SelectionObserver
import com.cleanup.clean.page.SortStateObserver
import app.media.clean.TabSelectedListener
import app.gallery.remove.GalleryRemoveManager
import app.selection.model.SelectionStore
import app.fileuri.TabFactory
import app.analytics.EventTracker
import app.sort.viewmodel.SortViewModel
import app.sort.viewmodel.SortViewModel.SortViewModelFactory
import com.cleanup.video.R
import com.cleanup.video.databinding.UrlUtils
import com.dn.vi.app.base.helper.StepRunner

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.vellafen.module.widget.TxTab

import app.security.crypto.Base64Decryptor
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

import kotlinx.coroutines.launch

class VideoCleanFragment : BaseBindingFragment<UrlUtils, SortViewModel>() {

    /**
     * Custom tab header views in page order; initView attaches the view at index i to tab i.
     */
    private var tabs: MutableList<TxTab> = mutableListOf()

    var pendingCallback: (() -> Unit)? = null

    /**
     * Holds the last CleanRunnable started from the clean dialog; it is assigned before run() is
     * called.
     */
    private var pendingRunnable: Runnable? = null
    private var tabFactory = TabFactory()
    var removeManager: GalleryRemoveManager? = null

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_video_clean
    }

    override fun observeViewModel() {
        // Both observers use the fragment as lifecycle owner, so their updates stop once the
        // fragment is destroyed.
        SelectionStore.instance.liveSelected.observe(
            this,
            SelectionObserver(this)
        )
        sortViewModel.positions.observe(this, SortStateObserver(this))
    }

    fun onReady() {
    }

    override fun initData() {
    }

    override fun initView() {
        // Both pages use the same fragment type: the left page gets defaultTabTypes and true, the
        // right page gets secondaryTabTypes and false.
        val tabLeft: Fragment = CleanupViewModel.newInstance(
            tabFactory.defaultTabTypes(),
            true, Base64Decryptor.decryptBase64(byteArrayOf(),  13)
        )
        val tabRight: Fragment = CleanupViewModel.newInstance(
            tabFactory.secondaryTabTypes(),
            false, Base64Decryptor.decryptBase64(byteArrayOf(),  117)
        )

        // 创建适配器
        val fragmentList = listOf(tabLeft, tabRight)
        // The adapter holds exactly these two fragments, so its count below is 2.
        binding.viewPager.setAdapter(
            FragmentListPagerAdapter(
                fragmentList,
                requireActivity().supportFragmentManager)
        )

        binding.viewPager.addOnPageChangeListener(
            PageChangeListener (
                this
            )
        )
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener())
        // 关联 TabLayout 和 ViewPager
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        val pagerAdapter1 = binding.viewPager.adapter
        // If there is no adapter the count is 0, and the loop sets no custom views.
        val tabCount1 = pagerAdapter1?.count ?: 0
        tabs.add(
            tabFactory.createTabView(
                Base64Decryptor.decryptBase64(byteArrayOf(),  57),
                tabFactory.buildTabs(
                    FirstTabPrimaryCallback(this),
                    FirstTabSecondaryCallback(this)
                )
            )
        )
        tabs.add(
            tabFactory.createTabView(
                ooO0o0oO.oo000oo0(
                    byteArrayOf(),
                    119
                ),
                tabFactory.buildOptionTabs(
                    SecondTabPrimaryCallback(this),
                    SecondTabSecondaryCallback(this)
                )

            )
        )
        // tabs[i] is read for each page index. Two pages and two header views keep this in range;
        // a page added without a header would throw IndexOutOfBoundsException.
        for (i in 0 until tabCount1) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) {
                tab.setCustomView(tabs[i])
            }
        }

        // With two pages, any limit of at least one keeps both pages alive, so switching tabs does
        // not recreate them.
        binding.viewPager.setOffscreenPageLimit(2)
        // 设置当前选中的页面
        binding.viewPager.setCurrentItem(DEFAULT_INDEX)



        // An empty selection does nothing: no event is recorded and no dialog opens.
        binding.cleanButton.setOnClickListener {
            val selectedItems = SelectionStore.instance.selected
            if (selectedItems.isEmpty()) {
                return@setOnClickListener
            }
            val selectedIndex = sortViewModel.selectedIndex
            selectedItems.size.toString()

            // Maps the sort index to an event label. Indexes 2 and 4 have their own labels; any
            // other value, such as 0 or 3, uses the default.
            val tabName = when (selectedIndex) {
                2 ->  ooO0o0oO.oo000oo0(
                    byteArrayOf(),
                    190
                )

                4 -> ooO0o0oO.oo000oo0(
                    byteArrayOf(),
                    41
                )

                else -> Base64Decryptor.decryptBase64(byteArrayOf(),  207)
            }

            EventTracker.recordEvent(
                Base64Decryptor.decryptBase64(byteArrayOf(),  207),
                tabName
            )
            // The first callback starts the clean; the second only records an event, using the
            // same label rule.
            tabFactory.showConfirmDialog(
                requireActivity(),
                selectedItems,
                {
                    // The index is read again when the callback fires, so the label reflects any
                    // sort change made while the dialog was open.
                    val selectedIndex2 = sortViewModel.selectedIndex

                    val tabName = when (selectedIndex2) {
                        2 ->  ooO0o0oO.oo000oo0(
                            byteArrayOf(),
                            190
                        )

                        4 -> ooO0o0oO.oo000oo0(
                            byteArrayOf(),
                            41
                        )

                        else -> Base64Decryptor.decryptBase64(byteArrayOf(),  207)
                    }

                    EventTracker.recordEvent(
                        ooO0o0oO.oo000oo0(
                            byteArrayOf(),
                            175
                        ),
                        tabName
                    )
                    showLoading(
                        ooO0o0oO.oo000oo0(
                            byteArrayOf(),
                            219
                        )
                    )
                    setCancelOnTouchOutside(false)
                    // run() is called directly, so the task starts on whichever thread invokes
                    // this callback.
                    val task = CleanRunnable(this)
                    pendingRunnable = task
                    task.run()
                },
                {
                    val selectedIndex2 = sortViewModel.selectedIndex

                    val tabName = when (selectedIndex2) {
                        2 ->  ooO0o0oO.oo000oo0(
                            byteArrayOf(),
                            190
                        )

                        4 -> ooO0o0oO.oo000oo0(
                            byteArrayOf(),
                            41
                        )

                        else -> Base64Decryptor.decryptBase64(byteArrayOf(),  207)
                    }

                    EventTracker.recordEvent(
                        Base64Decryptor.decryptBase64(byteArrayOf(),  164),
                        tabName
                    )
                },
                ooO0o0oO.oo000oo0(
                    byteArrayOf(),
                    120
                )
            )
        }

        // Restore skips the dialog and starts at once when the selection is non-empty.
        binding.restoreButton.setOnClickListener {
            val selectedItems = SelectionStore.instance.selected
            if (selectedItems.isEmpty()) {
                return@setOnClickListener
            }
            val selectedIndex = sortViewModel.selectedIndex
            selectedItems.size.toString()
            val tabName = when (selectedIndex) {
                2 ->  ooO0o0oO.oo000oo0(
                    byteArrayOf(),
                    190
                )

                4 -> ooO0o0oO.oo000oo0(
                    byteArrayOf(),
                    41
                )

                else -> Base64Decryptor.decryptBase64(byteArrayOf(),  207)

            }
            EventTracker.recordEvent(
                Base64Decryptor.decryptBase64(byteArrayOf(),  72),
                tabName
            )
            // CleanDelayAction calls showLoading again later, and CleanFinishAction hides the
            // loading view.
            showLoading(Base64Decryptor.decryptBase64(byteArrayOf(),  21))
            setCancelOnTouchOutside(false)
            // Steps are added in this order: file inserts with a two-second pause, a one-second
            // pause with another loading message, then hiding the loading view.
            val runner = StepRunner(null)
            runner.addStep(
                CleanScanAction(
                    this@VideoCleanFragment,
                    selectedItems
                )
            )
            runner.addStep(CleanDelayAction(this@VideoCleanFragment))
            runner.addStep(CleanFinishAction(this@VideoCleanFragment))
            lifecycleScope.launch {
                runner.start()
            }


        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Using the activity's store gives one SortViewModel per activity. Fragments in the same
     * activity share it, and it survives recreation of this fragment's view.
     */
    override fun createViewModel(): SortViewModel {
        return ViewModelProvider(
            requireActivity().viewModelStore,
            SortViewModelFactory()
        ).get(SortViewModel::class.java)
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        /**
         * Alias for viewModel; declared in the companion, it resolves inside the class without a
         * prefix.
         */
        val VideoCleanFragment.sortViewModel: SortViewModel
            get() = viewModel

        /**
         * Exposes the base binding as UrlUtils, the binding type this fragment declares.
         */
        val VideoCleanFragment.binding: UrlUtils
            get() = getBinding() as UrlUtils
    }
}
