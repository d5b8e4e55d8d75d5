/*
 * A fragment that shows tool items in a two-column grid and turns a shared torch off when the
 * fragment stops or its view is destroyed. createViewModel gets a ToolsViewModel tied to the host
 * activity. initData gives TorchController the system CameraManager and sets up the toolbar and
 * the grid layout. observeViewModel then pushes each emitted ItemList into a multi-type adapter,
 * whose ToolItem rows send clicks to a listener that holds this fragment and the adapter.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools

import com.drakeet.multitype.MultiTypeAdapter as CleanAdapter
import app.main.core.common.logging.Logger
import app.security.crypto.StringDecoder as ReflectHelper
import app.security.crypto.StringDecoder as StringCipher
import app.ui.binding2.BaseBindingFragment
import app.ui.binding2.BaseViewModel
import app.context.AppContext
import base.scenes.module.LayoutIds
import base.scenes.module.databinding.FragmentToolsBinding as ToolsTabBinding
import app.tools.ui.Callback2
import app.tools.ui.ToolsTabItemClickListener
import app.tools.ui.ToolsViewModel
import app.scenes.model.tools.data.ItemList
import app.scenes.model.tools.data.ToolItem
import app.cleanup.tools.menu.ToolsMenuAdapter
import app.torch.TorchController
import app.util.CoroutineUtils
import android.graphics.Color
import android.hardware.camera2.CameraManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.security.crypto.StringDecoder as TextCipher

@Route(path = "/cleanupx/fragment/tab_home")
class ToolsTabFragment : BaseBindingFragment<ToolsTabBinding, ToolsViewModel>() {

    /**
     * The delegate supplies an adapter built in this block. Inside apply, this is the adapter
     * itself, so the click listener gets the same adapter whose rows it serves. Only ToolItem is
     * registered, so any other item type in the list has no binder.
     */
    val adapter: CleanAdapter by CoroutineUtils.createLazy {
        CleanAdapter().apply {
            val menuAdapter = ToolsMenuAdapter()
            menuAdapter.itemClickListener = ToolsTabItemClickListener(this@ToolsTabFragment, this)
            register(ToolItem::class.java, menuAdapter)
        }
    }

    override fun getLayoutId(): Int = LayoutIds.cleanupx_fragment_tools

    override fun observeViewModel() {
        super.observeViewModel()
        Logger.debug(TextCipher.decrypt(byteArrayOf(), 18), StringCipher.decrypt(byteArrayOf(), 214) + this)

        (viewModel as ToolsViewModel).menuLiveData.observe(viewLifecycleOwner, Observer<ItemList> {
            val index = DEFAULT_INDEX
            // the adapter is set only when the lookup on the list returns null
            if (ReflectHelper.invoke(byteArrayOf(), 212, (binding as ToolsTabBinding).recyclerView) == null) {
                (binding as ToolsTabBinding).recyclerView.adapter = adapter
            }
            // Items are copied into a new list. When items is null the list stays empty, so the
            // grid is cleared instead of keeping old rows. No diff is computed, so
            // notifyDataSetChanged rebinds every row.
            val list = mutableListOf<ToolItem>()
            it.items?.let { tools -> list.addAll(tools) }
            adapter.items = list
            adapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        Logger.debug(StringCipher.decrypt(byteArrayOf(), 113), TextCipher.decrypt(byteArrayOf(), 188) + this)
    }

    override fun initData() {
        Logger.debug(
            StringCipher.decrypt(byteArrayOf(), 154),
            StringCipher.decrypt(byteArrayOf(), 147) + this
        )
        // The torch flag is reset to off before and after the camera manager is assigned, so each
        // initData starts from the off state.
        TorchController.torchOn = false
        val cameraManager = AppContext.getContext().getSystemService(
            TextCipher.decrypt(
                byteArrayOf(), 0
            )
        ) as CameraManager
        TorchController.cameraManager = cameraManager
        TorchController.torchOn = false
        (binding as ToolsTabBinding).toolbarLayout.toolbarRoot.setBackgroundColor(
            Color.parseColor(
                StringCipher.decrypt(
                    byteArrayOf(), 170
                )
            )
        )

        with((binding as ToolsTabBinding).toolbarLayout.toolbar) {
            title = StringCipher.decrypt(byteArrayOf(), 41)

            setNavigationOnClickListener { activity?.onBackPressed() }
            navigationIcon = null
        }
        (binding as ToolsTabBinding).recyclerView.run {
            // The span count of 2 puts tool items two per row.
            layoutManager = GridLayoutManager(this@ToolsTabFragment.context, 2)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The torch is switched off and every row is rebound, so views bound while it was on are
        // redrawn.
        TorchController.turnOff()
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // The torch also goes off when the fragment stops, not only when its view is destroyed.
        TorchController.turnOff()
        adapter.notifyDataSetChanged()
    }

    /**
     * The provider is scoped to requireActivity, so the fragment shares one ToolsViewModel with
     * the activity, built by the Callback2 factory. requireActivity throws IllegalStateException
     * if the fragment is not attached.
     */
    override fun createViewModel(): ToolsViewModel {
        val toolsViewModel =
            ViewModelProvider(requireActivity(), Callback2()).get(ToolsViewModel::class.java)
        return toolsViewModel
    }

    override fun initListener() {}

    companion object {
        const val DEFAULT_INDEX = 0

        init {
            StringCipher.decrypt(byteArrayOf(), 14)
        }
    }
}
