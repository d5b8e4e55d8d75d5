/*
 * Builds a home screen from one stream of HomeData and refills five RecyclerView lists each time
 * it emits. The HeaderScenesViewModel that emits the data is shared with the hosting activity.
 * Each list is backed by a lazily built MultiTypeAdapter. That adapter's binder gets a click
 * listener holding this fragment and that adapter. initView gives every list its layout manager,
 * including a span rule that reads the scene adapter's current items. observeViewModel attaches
 * the nested content fragment and then registers the observer that fills the lists. The scene list
 * is split so that its final entry shows in a separate list, and the header list always ends with
 * a summary value.
 */
package com.vellafen.vest.blue26Cleanup.ui

import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager

import core.app.base.arch.mvvm.BaseMvvmFragment
import app.ui.binding2.BaseViewModel
import app.drawing.shape.model.AdConfigParcel
import app.drawing.shape.model.ParcelStub
import core.app.scenes.manager.model.SceneInfo
import app.scenes.landing.SceneLandingController
import app.scenes.adapter.SceneMenuJumpAdapter
import app.tools.ui.ToolsViewModel
import core.app.scenes.ui.tools.page.viewmodel.ToolsViewModelFactory
import app.home.log.AppLog
import core.app.support.common.model.HomeData
import app.crash.FragmentDialogShower
import core.app.vest.cleanup.R
import core.app.vest.cleanup.databinding.CleanupFragmentHomeBinding
import core.app.vest.cleanup.home.ExtraSceneItemClickListener
import app.home.header.HeaderItemClickListener
import app.home.header.HeaderScenesViewModel
import core.app.vest.cleanup.home.HeaderScenesViewModelFactory
import core.app.vest.cleanup.home.HomeContentFragment
import app.home.header.HomeItemClickListener
import core.app.vest.cleanup.home.LastSceneItemClickListener
import core.app.vest.cleanup.home.SceneItemClickListener
import core.app.vest.cleanup.home.binder.MenuGridAdapter
import app.cleanup.menu.adapter.MenuHeaderAdapter
import app.cleanup.menu.adapter.MenuPlusAdapter
import app.scenes.adapter.TemperatureAdapter
import app.security.crypto.StringDecoder
import core.text.invoke.primary.impl.ReflectCaller

import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

/**
 * ARouter can create this fragment from the path string, without a direct class reference.
 */
@Route(path = "/v_cl/fragment/home")
class HomeFragment : BaseMvvmFragment() {
    /**
     * Scoped to the activity, so every fragment asking for ToolsViewModel there gets the same
     * instance; the factory is only used when none exists yet.
     */
    val toolsViewModel: ToolsViewModel by lazy {
        ViewModelProvider(requireActivity(), ToolsViewModelFactory()).get(ToolsViewModel::class.java)
    }

    /**
     * Created on first access, then reused on every emission, so click listeners keep pointing at
     * the adapter the list is showing.
     */
    val functionAdapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter()
        val binder = MenuHeaderAdapter()
        binder.itemClickListener = HomeItemClickListener(this, adapter)
        adapter.register(AdConfigParcel::class, binder)
        adapter
    }

    val sceneAdapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter()
        val binder = MenuGridAdapter()
        binder.itemClickListener = SceneItemClickListener(this, adapter)
        adapter.register(AdConfigParcel::class.java, binder)
        adapter
    }

    val lastSceneAdapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter()
        val binder = MenuPlusAdapter()
        binder.itemClickListener = LastSceneItemClickListener(this, adapter)
        adapter.register(AdConfigParcel::class.java, binder)
        adapter
    }

    val extraSceneAdapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter()
        val binder = TemperatureAdapter()
        binder.itemClickListener = ExtraSceneItemClickListener(this, adapter)
        adapter.register(AdConfigParcel::class.java, binder)
        adapter
    }

    /**
     * Handles two item types: ParcelStub entries go to SceneMenuJumpAdapter, and Int items go to
     * SceneLandingController.
     */
    val headerAdapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter()
        val binder = SceneMenuJumpAdapter()
        binder.itemClickListener = HeaderItemClickListener(this, adapter)
        adapter.register(ParcelStub::class, binder)
        // Int items reach the adapter boxed as java.lang.Integer, so the key is the object type
        // rather than the primitive int class.
        adapter.register(Int::class.javaObjectType.kotlin, SceneLandingController())
        adapter
    }

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_home

    /**
     * Places a HomeContentFragment into content_layout through childFragmentManager, so it follows
     * this fragment's lifecycle.
     */
    fun addContentFragment(callback: (Int) -> Unit) {
        AppLog.d(StringDecoder.decode(byteArrayOf(), 218), ooO0o0oO.oo000oo0(byteArrayOf(), 52) + this)
        FragmentDialogShower.addFragment(childFragmentManager, HomeContentFragment(), R.id.content_layout, "")
    }

    override fun observeViewModel() {
        // The base implementation runs first, before the content fragment and the observer are
        // added.
        super.observeViewModel()
        AppLog.d(StringDecoder.decode(byteArrayOf(), 152), ooO0o0oO.oo000oo0(byteArrayOf(), 75) + this)
        // The content fragment is added each time observeViewModel runs.
        addContentFragment { }
        (viewModel as HeaderScenesViewModel).homeData.observe(viewLifecycleOwner, Observer<HomeData> { data ->
            if (ReflectCaller.resolve(byteArrayOf(), 50, (binding as CleanupFragmentHomeBinding).functionRecycler) == null) {
                (binding as CleanupFragmentHomeBinding).functionRecycler.adapter = functionAdapter
            }
            // Builds a fresh list on each emission; a null functionList gives an empty list and
            // clears the grid.
            val functions = ArrayList<Any>()
            data.functionList?.let { functions.addAll(it) }
            functionAdapter.items = functions
            // The whole item list was replaced, so every row is rebound.
            functionAdapter.notifyDataSetChanged()

            // The adapter is set only when this call returns null; otherwise the adapter already
            // attached stays.
            if (ReflectCaller.lookup(byteArrayOf(), 154, (binding as CleanupFragmentHomeBinding).sceneRecycler) == null) {
                (binding as CleanupFragmentHomeBinding).sceneRecycler.adapter = sceneAdapter
            }
            // A sceneList of four entries puts the first three in this grid and the fourth in
            // lastSceneRecycler. A single entry leaves this grid empty.
            val scenes = ArrayList<Any>()
            data.sceneList?.let { scenes.addAll(it) }
            // the last scene is shown in its own list below
            if (scenes.isNotEmpty()) {
                scenes.removeLast()
            }
            sceneAdapter.items = scenes
            sceneAdapter.notifyDataSetChanged()

            if (ReflectCaller.resolve(byteArrayOf(), 129, (binding as CleanupFragmentHomeBinding).lastSceneRecycler) == null) {
                (binding as CleanupFragmentHomeBinding).lastSceneRecycler.adapter = lastSceneAdapter
            }
            // Holds at most one item: the final sceneList entry, or nothing when the list is null
            // or empty.
            val lastScenes = ArrayList<Any>()
            data.sceneList?.let {
                if (it.isNotEmpty()) {
                    lastScenes.add(it.last())
                }
            }
            lastSceneAdapter.items = lastScenes
            lastSceneAdapter.notifyDataSetChanged()

            if (ReflectCaller.resolve(byteArrayOf(), 148, (binding as CleanupFragmentHomeBinding).extraSceneRecycler) == null) {
                (binding as CleanupFragmentHomeBinding).extraSceneRecycler.adapter = extraSceneAdapter
            }
            val extraScenes = ArrayList<Any>()
            data.extraSceneList?.let { extraScenes.addAll(it) }
            // A null extraSceneList also counts as empty here, hiding both the list and its title.
            if (extraScenes.size == 0) {
                (binding as CleanupFragmentHomeBinding).extraSceneRecycler.visibility = View.GONE
                (binding as CleanupFragmentHomeBinding).extraSceneTitle.visibility = View.GONE
            }
            extraSceneAdapter.items = extraScenes
            extraSceneAdapter.notifyDataSetChanged()

            if (ReflectCaller.lookup(byteArrayOf(), 147, (binding as CleanupFragmentHomeBinding).headerRecycler) == null) {
                (binding as CleanupFragmentHomeBinding).headerRecycler.adapter = headerAdapter
            }
            // The summary is appended after the headers, so with headerList null the list still
            // holds one item. With two headers it holds three, with the summary at index 2.
            val headers = ArrayList<Any>()
            data.headerList?.let { headers.addAll(it) }
            headers.add(data.summaryValue)
            headerAdapter.items = headers
            headerAdapter.notifyDataSetChanged()

            collectScenes(data)
        })
    }

    /**
     * Maps each function entry and then each scene entry to a SceneInfo through ScenesManager by
     * its type. Types with no registered scene are skipped, and duplicates are kept. Example:
     * functions A and B plus scene C, where B has no scene, yields A then C. The last scene entry
     * is included even though the grid drops it.
     */
    private fun collectScenes(data: HomeData): List<SceneInfo> {
        val scenes = ArrayList<SceneInfo>()
        data.functionList?.forEach { item ->
            val scene = ScenesManager.instance.getScene(item.type)
            if (scene != null) {
                scenes.add(scene)
            }
        }
        data.sceneList?.forEach { item ->
            val scene = ScenesManager.instance.getScene(item.type)
            if (scene != null) {
                scenes.add(scene)
            }
        }
        return scenes
    }

    /**
     * Only logs here; the data comes from the observer in observeViewModel.
     */
    override fun initData() {
        AppLog.d(ooO0o0oO.oo000oo0(byteArrayOf(), 209), StringDecoder.decode(byteArrayOf(), 55) + this)
    }

    override fun initView() {
        AppLog.d(StringDecoder.decode(byteArrayOf(), 49), ooO0o0oO.oo000oo0(byteArrayOf(), 11) + this)
        (binding as CleanupFragmentHomeBinding).functionRecycler.layoutManager = GridLayoutManager(context, 2)
        val sceneRecycler = (binding as CleanupFragmentHomeBinding).sceneRecycler
        // Three columns are shared by scene entries and full-width rows.
        val manager = GridLayoutManager(context, 3)
        // scene entries take one column, anything else spans the full row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Reads sceneAdapter.items at layout time, so it always matches the list last
                // assigned in the observer. Example: four AdConfigParcel items fill rows of 3 and
                // 1, while any other item takes a whole row.
                return if (sceneAdapter.items[position] is AdConfigParcel) 1 else 3
            }
        }
        sceneRecycler.layoutManager = manager
        (binding as CleanupFragmentHomeBinding).lastSceneRecycler.layoutManager = GridLayoutManager(context, 1)
        (binding as CleanupFragmentHomeBinding).extraSceneRecycler.layoutManager = GridLayoutManager(context, 3)
        (binding as CleanupFragmentHomeBinding).headerRecycler.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Scoped to the activity, so other fragments there share this instance. observeViewModel casts
     * viewModel back to HeaderScenesViewModel, which holds because of this factory.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), HeaderScenesViewModelFactory())
            .get(HeaderScenesViewModel::class.java)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Runs once, when the class is first initialized, before any instance exists.
         */
        init {
            ooO0o0oO.oo000oo0(byteArrayOf(), 202)
        }
    }
}
