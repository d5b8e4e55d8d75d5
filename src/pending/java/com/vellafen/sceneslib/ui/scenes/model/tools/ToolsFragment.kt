/*
 * Shows tool items from an activity-scoped ToolsViewModel as a two-column grid, and manages the
 * torch through the shared TorchController. initData clears a stored flag, resets the torch, hands
 * TorchController the system CameraManager, styles the toolbar and sets the grid layout manager.
 * Each menuLiveData emission attaches the adapter if the list has none, then replaces its items.
 * onStop and onDestroyView both switch the torch off and rebind every row.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools

import com.drakeet.multitype.MultiTypeAdapter as CleanAdapter
import app.util.CoroutineUtils
import app.storage.files.PrefsHelper as PrefsStore
import app.ui.binding2.BaseBindingFragment
import app.storage.files.AppContextHolder
import base.scenes.module.LayoutIds
import base.scenes.module.databinding.FragmentToolsBinding
import app.scenes.model.tools.data.ToolItem
import app.cleanup.tools.menu.ToolsMenuAdapter
import app.tools.ui.ToolsViewModel
import app.tools.ui.ToolsItemClickListener
import app.torch.TorchController
import app.tools.ui.Callback2 as ToolsViewModelFactory
import app.security.crypto.StringDecoder as TextDecoder
import app.security.crypto.StringDecoder

import android.graphics.Color
import android.hardware.camera2.CameraManager

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route

import app.main.core.common.logging.Logger

@Route(path = "/cleanupx/fragment/tools")
class ToolsFragment : BaseBindingFragment<FragmentToolsBinding, ToolsViewModel>() {
    companion object {
        const val defaultIndex = 0

        init {
            StringDecoder.decode(byteArrayOf(), 97)
        }
    }

    @JvmField
    val adapterLazy = CoroutineUtils.lazy {
        CleanAdapter().apply cleanAdapter@{
            val menuAdapter = ToolsMenuAdapter().apply {
                itemClickListener = ToolsItemClickListener(this@ToolsFragment, this@cleanAdapter)
            }
            register(ToolItem::class.java, menuAdapter)
        }
    }

    /**
     * Delegates to adapterLazy, so the first read builds the adapter and later reads, across view
     * recreations, reuse that instance.
     */
    val adapter: CleanAdapter by adapterLazy

    override fun getLayoutId(): Int = LayoutIds.cleanupx_fragment_tools

    override fun observeViewModel() {
        super.observeViewModel()
        Logger.error(StringDecoder.decode(byteArrayOf(), 163), StringDecoder.decode(byteArrayOf(), 31) + this)
        // Observing with viewLifecycleOwner ends updates when the view is destroyed, so binding is
        // never touched after onDestroyView.
        viewModel.menuLiveData.observe(viewLifecycleOwner) {
            binding.recyclerView.run {
                // Inside run, the bare `adapter` is the RecyclerView's own property, so the
                // fragment's adapter needs the qualified name and is attached only once.
                if (null == adapter) {
                    adapter = this@ToolsFragment.adapter
                }
            }
            // A null items list becomes an empty list, which clears the grid.
            val list = mutableListOf<ToolItem>().apply {
                if (null != it.items) {
                    it.items?.let { it1 -> addAll(it1) }
                }
            }
            adapter.items = list
            // The whole list is swapped, so every row is rebound.
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        Logger.error(StringDecoder.decode(byteArrayOf(), 34), TextDecoder.decode(byteArrayOf(), 112) + this)
    }

    override fun initData() {
        PrefsStore.putBoolean(TextDecoder.decode(byteArrayOf(), 151), false)
        Logger.error(TextDecoder.decode(byteArrayOf(), 39), TextDecoder.decode(byteArrayOf(), 233) + this)
        // Reset the torch state and bind the camera service
        TorchController.torchOn = false
        // The camera service comes from the app-wide context rather than the fragment's.
        val cameraManager = AppContextHolder.getContext()
            .getSystemService(StringDecoder.decode(byteArrayOf(), 0)) as CameraManager
        TorchController.cameraManager = cameraManager
        TorchController.torchOn = false
        binding.toolbarLayout.toolbarRoot.setBackgroundColor(Color.parseColor(TextDecoder.decode(byteArrayOf(), 13)))
        binding.toolbarLayout.toolbar.run {
            title = StringDecoder.decode(byteArrayOf(), 68)
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(this@ToolsFragment.context, 2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        TorchController.turnOff()
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        TorchController.turnOff()
        adapter.notifyDataSetChanged()
    }

    override fun createViewModel(): ToolsViewModel {
        // Scoping to requireActivity() gives every fragment in the same activity one shared
        // ToolsViewModel.
        return ViewModelProvider(requireActivity(), ToolsViewModelFactory()).get(ToolsViewModel::class.java)
    }

    override fun initListener() {}
}
