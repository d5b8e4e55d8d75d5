/*
 * Sets up the image cleaner page with a SortViewModel shared through the activity, a two-page
 * pager of CleanMediaFragment lists with custom tab views, and listeners for delete and restore.
 * Each tab option writes a code into viewModel.positions.
 */
package app.media.clean

import androidx.lifecycle.ViewModelProvider
import app.fileuri.TabFactory
import app.gallery.remove.GalleryRemoveManager
import app.media.clean.databinding.CleanupFragmentImgCleanBinding
import app.selection.model.SelectionStore
import app.sort.popup.FragmentListPagerAdapter
import app.sort.viewmodel.SortViewModel
import app.sort.viewmodel.SortViewModel.SortViewModelFactory
import app.ui.binding2.BaseBindingFragment
import cn.mandroidtwo.igctsfun.R
import com.vellafen.module.cyleLor.ImgCleanClickListener
import com.vellafen.module.widget.TxTab

/**
 * Image cleaner page, the photo twin of the short-video cleaner: two tabs of photo lists (sorted by
 * age, then by size), delete after a confirm dialog, restore into the gallery.
 */
class CleanScreen : BaseBindingFragment<CleanupFragmentImgCleanBinding, SortViewModel>() {

    /**
     * Entry i becomes the custom view of tab i, so the list needs at least as many entries as the
     * adapter has pages, which is two here.
     */
    val tabs = mutableListOf<TxTab>()
    val tabFactory = TabFactory()
    /**
     * Stays null here; removeManager is filled in by NewsImageItemBinding.run when a delete
     * starts.
     */
    var pendingAction: Runnable? = null
    var removeManager: GalleryRemoveManager? = null

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_img_clean

    /**
     * Scoping to the activity means every fragment of that activity asking the same way gets this
     * same SortViewModel.
     */
    override fun createViewModel(): SortViewModel =
        ViewModelProvider(requireActivity(), SortViewModelFactory()).get(SortViewModel::class.java)

    override fun initView() {
        SelectionStore.instance.liveSelected.observe(this, EmptyStateObserver(this))
    }

    override fun initData() {
        // The first page gets the default tab types and true; the second gets the secondary types
        // and false.
        val fragments = listOf(
            CleanMediaFragment.newInstance(tabFactory.defaultTabTypes(), true, ""),
            CleanMediaFragment.newInstance(tabFactory.secondaryTabTypes(), false, "")
        )
        binding.viewPager.adapter = FragmentListPagerAdapter(fragments, requireActivity().supportFragmentManager)
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener())
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after it, as the loop below does.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // The first tab's two options set positions to 4 or 8, and the second tab's options set it
        // to 1 or 2.
        tabs.add(tabFactory.createTabView("", tabFactory.buildTabs(
            { viewModel.positions.value = 4 }, { viewModel.positions.value = 8 })))
        tabs.add(tabFactory.createTabView("", tabFactory.buildOptionTabs(
            { viewModel.positions.value = 1 }, { viewModel.positions.value = 2 })))
        val count = binding.viewPager.adapter?.count ?: 0
        for (i in 0 until count) {
            binding.tabLayout.getTabAt(i)?.customView = tabs[i]
        }
        // A limit of 2 keeps both pages alive when switching tabs.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.currentItem = 0

        binding.cleanButton.setOnClickListener(CleanStartClickListener(this))
        binding.restoreButton.setOnClickListener(ImgCleanClickListener(this))
    }
}
