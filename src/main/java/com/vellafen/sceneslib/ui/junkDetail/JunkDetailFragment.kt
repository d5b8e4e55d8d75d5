/*
 * Shows scanned junk files grouped by kind and lets the user pick which to remove. initView reads
 * a list of scan entries from the shared in-memory store and regroups their files, first by index
 * and then by entry title, into header rows that each own child rows. These groups go to the view
 * model, and updateSummary is called on it. The two observers then fill the list adapter and the
 * button label. A button click gathers the files of every active child row, puts them in the
 * store, opens scene 10 and signals finish.
 */
package com.vellafen.sceneslib.ui.junkDetail

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.util.CoroutineUtils.createLazy
import com.drakeet.multitype.MultiTypeAdapter as CleanAdapter
import app.ui.binding2.BaseBindingFragment
import app.ui.binding2.BaseViewModel
import core.scenes.cleanup.LayoutIds
import core.scenes.cleanup.databinding.JunkDetailBinding
import app.drawing.shape.model.CacheEntry
import app.drawing.shape.model.SceneBinding
import app.scenes.adapter.Callback2 as JunkDetailAdapter
import app.scenes.adapter.JunkDetailAdapter as JunkDetailAdapter2
import app.junk.detail.ItemCheckClickListener
import app.junk.detail.ItemCheckListener
import app.junk.detail.JunkDetailViewModel
import app.junk.detail.JunkViewModelFactory
import app.ads.view.click.setOnDebouncedClick
import app.media.download.MediaItem
import app.media.download.MenuItem
import app.security.crypto.Base64Decryptor
import com.runtime.reflect.core.RuntimeHelper as MethodInvoker
import app.base.kit.ui.page.store.MemoryStore as DataHolder
import app.util.SizeFormatter
import app.security.crypto.StringDecoder

@Route(path = "/scene/fragment/junk_detail")
class JunkDetailFragment(
) : BaseBindingFragment<JunkDetailBinding, JunkDetailViewModel>() {
    /**
     * Built on the first read of adapter. Group headers (CacheEntry) and child rows (SceneBinding)
     * each get their own binder, and both click listeners hold this fragment.
     */
    private val adapterLazy = createLazy<CleanAdapter> {
        CleanAdapter().apply {
            register(CacheEntry::class.java, JunkDetailAdapter().apply {
                itemClickListener = ItemCheckClickListener(this@JunkDetailFragment)
            })
            register(SceneBinding::class, JunkDetailAdapter2().apply {
                itemClickListener =
                    ItemCheckListener(this@JunkDetailFragment)
            })
        }
    }

    override fun getLayoutId(): Int = LayoutIds.cleanup_fragment_junk_detail

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            // The adapter is assigned only when this call on the RecyclerView returns null, so
            // later emissions only swap the items.
            if (MethodInvoker.invokeMember(byteArrayOf(), 164, binding.recyclerView) == null) {
                binding.recyclerView.adapter = adapter
            }
            // Each emission replaces the whole list, so a full notifyDataSetChanged is used
            // instead of item-level updates.
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        viewModel.totalSizeLiveData.observe(
            viewLifecycleOwner
        ) {
            // The label is rebuilt on every total-size emission as a decoded prefix followed by
            // the formatted size.
            binding.button.text =
                StringDecoder.decode(
                    byteArrayOf(), 181
                ) + SizeFormatter.formatSize(it)
        }

    }

    override fun initView() {

        activity?.title =
            Base64Decryptor.decryptBase64(
                byteArrayOf(),
                208
            )
        // This throws if the store has no instance, before anything is read. The value itself is
        // discarded.
        DataHolder.instance!!
        val key = Base64Decryptor.decryptBase64(byteArrayOf(), 238)
        // The as? cast gives null when the key is missing or the value is not a list. That case
        // skips the grouping and updateSummary, and the groups stay empty.
        val scansList = DataHolder.instance!!.get(key) as? MutableList<MenuItem>
        with(viewModel) {
            // The groups are cleared first so that running initView again does not add duplicate
            // groups.
            getGroups().clear()
            if (!scansList.isNullOrEmpty()) {
                // group the scanned files by type, then each type by the name of its scan entry
                scansList.flatMap { it.children ?: emptyList() }
                    .groupBy { it.index }
                    .forEach { (type, fileInfos) ->
                        val title = when (type) {
                            // Indexes 1 to 4 each get their own title, and any other index uses
                            // the fallback title.
                            1 -> StringDecoder.decode(
                                byteArrayOf(), 174
                            )

                            2 -> StringDecoder.decode(
                                byteArrayOf(), 240
                            )

                            3 -> Base64Decryptor.decryptBase64(
                                byteArrayOf(), 77
                            )

                            4 -> Base64Decryptor.decryptBase64(
                                byteArrayOf(), 26
                            )

                            else -> Base64Decryptor.decryptBase64(
                                byteArrayOf(), 237
                            )
                        }
                        // The group's total comes from sumSizes over all files of this index and
                        // is stored in the header's timestamp field.
                        val groupTotalSize = sumSizes(fileInfos)
                        val groupEntry = CacheEntry(
                            key = title,
                            timestamp = groupTotalSize,
                            enabled = false,
                            selected = true
                        )

                        // Within one index, files are grouped by title and matched to the first
                        // scan entry with that title. Titles with no matching entry are dropped by
                        // mapNotNull.
                        val children =
                            fileInfos.groupBy { it.title }.mapNotNull { (cacheName, fileInfos) ->
                                scansList.firstOrNull {
                                    cacheName == it.title
                                }?.run {
                                    // The matched entry is copied into a new MenuItem, so the
                                    // stored entry is not changed. The !! throws if that entry's
                                    // children list is null.
                                    val children = ArrayList<MediaItem>()
                                    children.addAll(this.children!!)
                                    MenuItem(
                                        this.type,
                                        this.title,
                                        this.summary,
                                        this.icon,
                                        this.timestamp,
                                        this.caption,
                                        children
                                    ).apply {
                                        // The copy keeps only this index's files, and its
                                        // timestamp is recomputed over them. For example, an entry
                                        // with 5 files, 2 of index 1, appears in the index-1 group
                                        // with just those 2.
                                        this.children = fileInfos as MutableList<MediaItem>
                                        timestamp = sumSizes(fileInfos)
                                    }
                                }?.let { SceneBinding(true, it, groupEntry) }
                            }
                        groupEntry.children = children
                        getGroups().add(groupEntry)
                    }
                // This is reached only when the scan list was non-empty.
                updateSummary()
            }
        }
    }

    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.button.setOnDebouncedClick {
            viewModel.run {
                val context = requireContext()
                val oData = arrayListOf<MediaItem>()
                // Only child rows whose active flag is set count. Each one contributes its
                // target's children.
                val deleteData = getGroups().flatMap {
                    it.children.orEmpty().filter { it.active }.map { it.target }
                }
                deleteData.map {
                    it.children.orEmpty()
                }.forEach {
                    oData.addAll(it)
                }
                // The store write and scene launch happen only when something was selected, but
                // finishEvent is set either way.
                if (oData.isNotEmpty()) {
                    DataHolder.instance!!
                        .run {
                            put(
                                StringDecoder.decode(byteArrayOf(), 126),
                                oData
                            )
                        }
                    ScenesManager.getInstance().openScene(
                        context,
                        10
                    )
                }
                finishEvent.value = true
            }
        }
    }

    /**
     * The view model is scoped to this fragment and built through JunkViewModelFactory.
     */
    override fun createViewModel(): JunkDetailViewModel =
        ViewModelProvider(this, JunkViewModelFactory()).get(JunkDetailViewModel::class.java)

    override fun initListener() {
    }

    /**
     * The first read here triggers the lazy adapter build.
     */
    val adapter: CleanAdapter
        get() = adapterLazy.value

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        init {
            StringDecoder.decode(byteArrayOf(), 121)
        }

        /**
         * Gives code outside the class access to f's view model.
         */
        fun requireViewModel(f: JunkDetailFragment): JunkDetailViewModel =
            f.viewModel
    }
}
