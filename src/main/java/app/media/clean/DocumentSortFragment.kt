/*
 * Shows a list of documents in a RecyclerView, optionally grouped under age headers, with one
 * button that either selects every document or clears the selection. initView reads the id list
 * and date flag from the arguments, then wires observers built with this fragment to the shared
 * SortViewModel and the selection store. initData attaches the lazily built adapter and the button
 * handler. updateList rebuilds displayItems from documents for a sort or filter code and hands the
 * result to the adapter; while documents is null the list stays empty.
 */
package app.media.clean

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cleanup.R
import app.cleanup.adapter.DocumentDelegate
import app.cleanup.adapter.MediaCategoryAdapter
import app.cleanup.databinding.DocumentSortCleanBinding
import app.media.download.MediaItem
import app.security.crypto.Base64Decryptor
import app.selection.model.SelectionStore
import app.sort.model.FlaggedListRecord
import app.storage.files.StorageHelper
import app.sort.viewmodel.SortViewModel
import app.ui.binding2.BaseBindingFragment
import com.drakeet.multitype.MultiTypeAdapter

class DocumentSortFragment : BaseBindingFragment<DocumentSortCleanBinding, SortViewModel>() {

    /**
     * Stays null until assigned from outside; updateList then shows nothing, and selecting all
     * through the action button needs it non-null.
     */
    var documents: List<MediaItem>? = null
    /**
     * When true, the action button clears the selection instead of selecting every document.
     */
    var isSelecting = false
    var documentIds: ArrayList<Int> = ArrayList()
    var showDates: Boolean = true
    /**
     * Mixed list of FlaggedListRecord headers and MediaItem rows, cleared on every updateList call
     * and handed to the adapter by reference.
     */
    val displayItems = ArrayList<Any>()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_document_sort_clean

    override fun initView() {
        // A missing id list is treated as an error and throws, whereas a missing date flag below
        // falls back to true.
        documentIds = arguments?.getIntegerArrayList(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 80)) ?: throw NullPointerException(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 96))
        showDates = arguments?.getBoolean(Base64Decryptor.decryptBase64(byteArrayOf(), 185)) ?: true

        // These two observers use the activity as lifecycle owner, so they outlive this view,
        // while the selection observer below uses the fragment's own lifecycle.
        viewModel.positions.observe(requireActivity(), SelectionObserver3(this))
        viewModel.items.observe(requireActivity(), EmptyStateObserver3(this))
        SelectionStore.instance.liveSelected.observe(this, ListUpdateObserver(this))
        // Pushes the view model's current filter into items, so the items observer just registered
        // receives a value straight away.
        viewModel.items.setValue(viewModel.filter)
    }

    override fun initData() {
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = layoutManager
        // The first access here builds the adapter and registers its two item types.
        binding.recyclerView.adapter = adapter

        binding.actionButton.setOnClickListener(View.OnClickListener {
            if (isSelecting) {
                SelectionStore.instance.clear()
                return@OnClickListener
            }
            val selectionStore = SelectionStore.instance
            val list = documents!!
            // Selects every loaded document at once.
            selectionStore.addAll(list, false)
        })
    }

    override fun initListener() {}

    private val adapterLazy by lazy {
        MultiTypeAdapter().apply {
            // Headers and documents get separate delegates, matching the two element types that
            // updateList puts into displayItems.
            register(FlaggedListRecord::class.java, MediaCategoryAdapter(ItemListUpdater(this@DocumentSortFragment)))
            register(MediaItem::class.java, DocumentDelegate(ShareFileLambda(this@DocumentSortFragment)))
        }
    }

    val adapter: MultiTypeAdapter get() = adapterLazy

    override fun createViewModel(): SortViewModel {
        val viewModelFactory = SortViewModel.SortViewModelFactory()
        // Scoped to the activity, so fragments of the same activity share this SortViewModel and
        // its LiveData.
        return ViewModelProvider(requireActivity(), viewModelFactory).get(SortViewModel::class.java)
    }

    companion object {
        // Decodes two values when the class loads; the results are not kept
        init {
            Base64Decryptor.decryptBase64(byteArrayOf(), 15)
            Base64Decryptor.decryptBase64(byteArrayOf(), 45)
        }

        @JvmStatic
        fun bindingOf(fragment: DocumentSortFragment): DocumentSortCleanBinding = fragment.binding

        // 0 shows every document, 1 to 8 pick a sort order, 16 to 512 filter by file type
        @JvmStatic
        fun updateList(fragment: DocumentSortFragment, sortType: Int) {
            run {
                // Cleared first so that repeated calls replace the list instead of appending to
                // it.
                fragment.displayItems.clear()
                (when (sortType) {
                    // Unknown codes give null and leave the list empty; sortedWith and filter
                    // return new lists, so documents itself is never reordered.
                    0 -> fragment.documents
                    1 -> fragment.documents?.sortedWith(MediaItemSortComparator())
                    2 -> fragment.documents?.sortedWith(ItemComparator())
                    4 -> fragment.documents?.sortedWith(MediaItemComparator())
                    8 -> fragment.documents?.sortedWith(ItemComparator2())
                    16 -> fragment.documents?.filter { StorageHelper.isVideoFile(it.album) }
                    32 -> fragment.documents?.filter { StorageHelper.isImageFile(it.album) }
                    64 -> fragment.documents?.filter { StorageHelper.isMediaFile(it.album) }
                    128 -> fragment.documents?.filter { StorageHelper.isPdfFile(it.album) }
                    256 -> fragment.documents?.filter { StorageHelper.isZipFile(it.album) }
                    512 -> fragment.documents?.filter { !StorageHelper.isVideoFile(it.album) && !StorageHelper.isImageFile(it.album) && !StorageHelper.isMediaFile(it.album) && !StorageHelper.isPdfFile(it.album) && !StorageHelper.isMediaFile(it.album) && !StorageHelper.isZipFile(it.album) }
                    else -> null
                })?.groupBy {
                    // Age buckets: within a week, a month, a year, or older
                    val j = System.currentTimeMillis() - it.lastModified
                    // A file modified 10 days ago is 864,000,000 ms old. That is not under
                    // 604,800,000 (7 days) but is under 2,592,000,000 (30 days), so it lands in
                    // bucket 2.
                    when {
                        j < 7L * 24 * 60 * 60 * 1000 -> 1
                        j < 30L * 24 * 60 * 60 * 1000 -> 2
                        j < 365L * 24 * 60 * 60 * 1000 -> 3
                        else -> 4
                    }
                }?.forEach { (key, list) ->
                    if (fragment.showDates) fragment.displayItems.add(FlaggedListRecord(true, key, list.toMutableList()))
                    // groupBy keeps buckets in the order their first item appears, so the chosen
                    // sort decides header order, and each bucket keeps its sorted rows after its
                    // optional header.
                    fragment.displayItems.addAll(list)
                }

                fragment.adapter.items = fragment.displayItems
                // The whole list is rebuilt, so every row is redrawn.
                fragment.adapter.notifyDataSetChanged()
            }
        }

        /**
         * Packs the id list and date flag into the arguments that initView reads back.
         */
        fun newInstance(documentIds: ArrayList<Int>, showDates: Boolean): DocumentSortFragment {
            val args = Bundle().apply {
                putIntegerArrayList(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 66), documentIds)
                putBoolean(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 33), showDates)
            }
            return DocumentSortFragment().apply {
                arguments = args
            }
        }
    }
}
