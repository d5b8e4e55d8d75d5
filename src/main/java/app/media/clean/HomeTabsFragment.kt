/*
 * Builds a three-page pager of document sort pages, each with a custom tab view, and wires the
 * share and delete buttons. initData first creates the fragments and adapter, then links the tab
 * layout to the pager, builds one tab view per page in the same order, and finally swaps those
 * views into the generated tabs by index. The SortViewModel comes from the activity, and delete
 * removes a single item either through the document provider or by path.
 */
package app.media.clean

import android.provider.DocumentsContract
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.di.component.AppComponentHolder
import app.cleanup.R
import app.cleanup.databinding.HomeBinding
import app.fileuri.TabFactory
import app.media.download.MediaItem
import app.selection.model.SelectionStore
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.security.crypto.Base64Decryptor
import app.sort.model.NamedFlagRecord
import app.sort.popup.FragmentListPagerAdapter
import app.sort.viewmodel.SortViewModel
import app.sort.viewmodel.SortViewModel.SortViewModelFactory
import app.storage.files.StorageHelper
import app.ui.binding2.BaseBindingFragment
import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

class HomeTabsFragment : BaseBindingFragment<HomeBinding, SortViewModel>() {

    /**
     * Filled in initData in page order; entry i becomes the view of tab i, so its order has to
     * match the fragments list.
     */
    val tabs = mutableListOf<TxTab>()
    val tabHelper = TabFactory()

    override fun getLayoutId() = R.layout.cleanup_fragment_document_clean

    override fun initView() {
        // The observer is tied to the fragment's own lifecycle, so selection updates stop once the
        // fragment is destroyed.
        SelectionStore.instance.liveSelected.observe(this, EmptyStateObserver2(this))
    }

    override fun initData() {
        // This order fixes the tab order: page 0 gets the secondary types with flag true, page 1
        // the default types with false, and page 2 an explicit type list.
        val fragments = buildList {
            add(DocumentSortFragment.newInstance(tabHelper.secondaryTabTypes(), true))
            add(DocumentSortFragment.newInstance(tabHelper.defaultTabTypes(), false))
            add(DocumentSortFragment.newInstance(
                arrayListOf(0, 16, 32, 128, 256, 64, 512), false))
        }

        binding.viewPager.adapter = FragmentListPagerAdapter(
            fragments, requireActivity().supportFragmentManager)
        binding.viewPager.addOnPageChangeListener(CoroutineHelper(this))

        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener())
        // setupWithViewPager creates one tab per adapter page, so it has to run before getTabAt
        // below or there would be no tabs to customise.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        val pagerAdapter = binding.viewPager.adapter
        // Falls back to 0 when no adapter is set, in which case the loop below does nothing.
        val count = pagerAdapter?.count ?: 0

        tabs.add(tabHelper.createTabView(
            Base64Decryptor.decryptBase64(byteArrayOf(), 142),
            tabHelper.buildTabs(SortOneAction(this), SortTwoAction(this))))
        tabs.add(tabHelper.createTabView(
            Base64Decryptor.decryptBase64(byteArrayOf(), 68),
            tabHelper.buildOptionTabs(
                SortDialogLambda(this), JunkCleanStatsAction(this))))

        // Third tab: one option entry per action, none selected initially
        val cleanTitle = Base64Decryptor.decryptBase64(byteArrayOf(), 106)
        val cleanOptions = arrayListOf(
            NamedFlagRecord(Base64Decryptor.decryptBase64(byteArrayOf(), 86), false, SortDocumentsAction(this)),
            NamedFlagRecord(KeyedByteDecoder.decode(byteArrayOf(), 68), false, CleanDataBinding(this)),
            NamedFlagRecord(Base64Decryptor.decryptBase64(byteArrayOf(), 214), false, CleanCompleteLambda(this)),
            NamedFlagRecord(Base64Decryptor.decryptBase64(byteArrayOf(), 208), false, ImgCleanHintAction(this)),
            NamedFlagRecord(Base64Decryptor.decryptBase64(byteArrayOf(), 137), false, TabPageListener(this)),
            NamedFlagRecord(Base64Decryptor.decryptBase64(byteArrayOf(), 35), false, SortThreeAction(this)),
        )
        tabs.add(tabHelper.createTabView(cleanTitle, cleanOptions))

        // With three pages and three built views, indices 0, 1 and 2 line up, and tabs must never
        // hold fewer entries than count.
        for (index in 0 until count) {
            binding.tabLayout.getTabAt(index)?.apply {
                customView = tabs[index]
            }
        }

        // No page among the three is more than two steps from another, so a limit of 3 keeps all
        // of them alive while the user switches tabs.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.currentItem = START_INDEX
        binding.shareButton.setOnClickListener(ShareClickListener(this))
        binding.deleteButton.setOnClickListener(DeleteClickListener(this))
    }

    fun onPostInit() = Unit

    override fun onDestroyView() = super.onDestroyView()

    override fun createViewModel(): SortViewModel {
        // Keying the provider on the activity shares one SortViewModel instance with other
        // fragments of that activity, and it outlives this fragment's view.
        return ViewModelProvider(requireActivity(), SortViewModelFactory()).get(SortViewModel::class.java)
    }

    // Items with a content URI are removed through the document provider, others by file path
    fun delete(item: MediaItem): Boolean {
        val uri = item.contentUri
        return if (uri != null) {
            try {
                DocumentsContract.deleteDocument(
                    AppComponentHolder.baseAppComponent.context()
                        .contentResolver, uri,
                )
                true
            } catch (_: Exception) {
                false
            }
        } else {
            // Without a content URI, the result of the path-based delete is returned unchanged.
            StorageHelper.delete(item.path)
        }
    }

    companion object {
        const val START_INDEX = 0
    }

}
