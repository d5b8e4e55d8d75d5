/*
 * Shows media items in a three-column grid, optionally split into age buckets that each start with
 * a full-width header row, and lets a button select or clear all items through a shared selection
 * store. newInstance packs the ids, header flag and mode into arguments, which initView reads back
 * before it starts observing the selection store and the activity-scoped SortViewModel. regroup
 * re-sorts items, rebuilds rows and refreshes the adapter. Rows mixes FlaggedListRecord headers
 * with MediaItem entries, and the span lookup in initData depends on that mix.
 */
package app.media.clean

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding2.BaseBindingFragment
import app.cleanup.adapter.MediaAdapter
import app.cleanup.adapter.MediaCategoryAdapter
import app.cleanup.ui.R
import app.cleanup.ui.databinding.CleanupFragmentCyleLorBinding
import app.util.CoroutineUtils
import app.media.download.MediaItem
import app.model.tag.TagRecord
import app.selection.model.SelectionStore
import app.sort.model.FlaggedListRecord
import app.sort.viewmodel.SortViewModel
import app.security.crypto.StringDecoder as StringCipher
import app.security.crypto.StringDecoder
import com.drakeet.multitype.MultiTypeAdapter
import app.media.clean.MediaItemComparator as SizeComparator2
import app.media.clean.ItemComparator2 as AgeComparator
import app.media.clean.SelectionChangeAction as HeaderCheckListener

class CleanMediaFragment : BaseBindingFragment<CleanupFragmentCyleLorBinding, SortViewModel>() {

    companion object {
        init {
            // The decoded values are not kept.
            StringCipher.decrypt(byteArrayOf(), 145)
            StringCipher.decrypt(byteArrayOf(), 211)
            StringCipher.decrypt(byteArrayOf(), 116)
            StringCipher.decrypt(byteArrayOf(), 64)
            StringDecoder.decode(byteArrayOf(), 77)
        }

        fun newInstance(ids: ArrayList<Int>, headers: Boolean, mode: String) = CleanMediaFragment().apply {
            arguments = Bundle().apply {
                putIntegerArrayList(StringCipher.decrypt(byteArrayOf(), 173), ids)
                putBoolean(StringCipher.decrypt(byteArrayOf(), 148), headers)
                putString(StringDecoder.decode(byteArrayOf(), 104), mode)
            }
        }

        /** Sorts the items by [mode] (1, 2, 4 or 8), groups them by age and shows them in the list. */
        @JvmStatic
        fun regroup(f: CleanMediaFragment, mode: Int) {
            // Any other mode keeps the current order of items and only regroups them.
            when (mode) {
                1 -> f.items = f.items?.sortedWith(MediaItemOrderComparator())
                2 -> f.items = f.items?.sortedWith(SizeComparator())
                4 -> f.items = f.items?.sortedWith(SizeComparator2())
                8 -> f.items = f.items?.sortedWith(AgeComparator())
            }

            val list     = f.items
            // 1: under a week, 2: under 30 days, 3: under 365 days, 4: older
            val buckets  = list?.groupBy { item ->
                val diff = System.currentTimeMillis() - item.size
                when {
                    diff < 604_800_000   -> 1
                    diff < 2_592_000_000 -> 2
                    diff < 31_536_000_000-> 3
                    else                 -> 4
                }
            }

            // The adapter is attached only once; later calls reuse it and just replace its items.
            f.binding.recyclerView.let { rv ->
                if (rv.adapter == null) rv.adapter = f.adapter
            }

            // Every regroup empties selected, so entries recorded there for earlier rows don't
            // carry over.
            f.selected.clear()

            f.rows.clear()
            buckets?.forEach { (groupId, groupItems) ->
                if (f.headers) f.rows.add(FlaggedListRecord(true, groupId, groupItems.toMutableList()))
                f.rows.addAll(groupItems)
            }
            // The whole list is redrawn because rows is rebuilt from scratch rather than diffed.
            f.adapter.items = f.rows
            f.adapter.notifyDataSetChanged()
        }
    }

    /**
     * Built lazily on first use, so regroup and the span lookup share one adapter. The header
     * listener gets this fragment, so header check changes can reach it.
     */
    val adapter by CoroutineUtils.createLazy {
        MultiTypeAdapter().apply {
            register(FlaggedListRecord::class.java, MediaCategoryAdapter(HeaderCheckListener(this@CleanMediaFragment)))
            register(MediaItem::class.java, MediaAdapter(MediaClickListener))
        }
    }

    /**
     * Read by the button: when true a tap clears the store, otherwise it adds every item.
     */
    var allSelected = false
    /**
     * While null, regroup leaves rows empty and the list shows nothing.
     */
    var items: List<MediaItem>? = null
    var rows = arrayListOf<Any>()
    var ids = arrayListOf<Int>()
    var headers = true
    var selected = arrayListOf<TagRecord>()
    var mode = StringDecoder.decode(byteArrayOf(), 178)

    override fun getLayoutId() = R.layout.cleanup_fragment_media_clean
    fun onReady() {}

    /**
     * Taken from the activity's provider, so the view model is shared within the activity and
     * outlives this fragment's view.
     */
    override fun createViewModel() = requireActivity().run { ViewModelProvider(this, SortViewModel.SortViewModelFactory())[SortViewModel::class.java] }

    override fun initView() {
        // A missing argument bundle or id list throws NullPointerException. Headers default to
        // true, and mode falls back to a default value.
        ids     = arguments?.getIntegerArrayList(StringDecoder.decode(byteArrayOf(), 35)) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 254))
        headers = arguments?.getBoolean(StringDecoder.decode(byteArrayOf(), 124)) ?: true
        mode    = arguments?.getString(StringCipher.decrypt(byteArrayOf(), 211), StringCipher.decrypt(byteArrayOf(), 70)) ?: StringCipher.decrypt(byteArrayOf(), 99)

        // This observer follows the fragment's lifecycle, while the two view model observers use
        // the activity as owner and stay active with it.
        SelectionStore.instance.liveSelected.observe(this, SelectionObserver2(this))
        // observers
        viewModel.positions.observe(requireActivity(),   SelectionObserver(this))
        viewModel.items.observe(requireActivity(), CleanupObserver<Any?>(this))

        // Setting the value hands the current filter to the observer registered just above.
        viewModel.items.value = viewModel.filter

        // Only two modes set the title text; any other mode keeps the layout's text.
        when (mode) {
            StringCipher.decrypt(byteArrayOf(), 194) -> binding.textView.text = StringDecoder.decode(byteArrayOf(), 45)
            StringDecoder.decode(byteArrayOf(), 68)  -> binding.textView.text = StringDecoder.decode(byteArrayOf(), 159)
        }
    }

    override fun initData() {
        GridLayoutManager(context, 3).let { glm ->
            glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Headers span all 3 columns, so each bucket starts a new row, and each media item
                // takes one cell.
                override fun getSpanSize(position: Int): Int = if (adapter.items[position] is FlaggedListRecord) 3 else 1
            }
            binding.recyclerView.layoutManager = glm
        }

        binding.button.setOnClickListener {
            if (allSelected) {
                SelectionStore.instance.clear()
            } else {
                // items!! throws if the button is tapped while items is still null.
                SelectionStore.instance.addAll(items!!, false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
