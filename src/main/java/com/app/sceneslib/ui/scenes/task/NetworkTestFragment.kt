/*
 * Shows a scene's region, an optional name and its list of rules, all taken from a ScenesViewModel
 * shared with the host activity. initData gives the recycler view a vertical list layout.
 * observeViewModel refreshes the texts on each sceneItems emission. It also attaches the lazily
 * built adapter when needed and replaces the adapter's items.
 */
package com.app.sceneslib.ui.scenes.task

import app.ui.binding2.BaseBindingFragment
import com.app.sceneslib.LayoutIds
import app.drawing.shape.model.NamedHandler as Rule
import com.app.sceneslib.databinding.ScenesFragmentTaskBinding
import app.scenes.adapter.ScenesTaskAdapter
import app.scenes.observer.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.runtime.reflect.core.RuntimeHelper
import app.security.crypto.StringDecoder

import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

class NetworkTestFragment :
    BaseBindingFragment<ScenesFragmentTaskBinding, ScenesViewModel>() {

    companion object {
        const val defaultIndex = 0

        init {
            // The decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 26)
        }
    }

    /**
     * Built on first use and kept for the fragment's lifetime, so a recreated view reuses the same
     * adapter.
     */
    val adapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter()
        // Every Rule item in the list is bound by ScenesTaskAdapter.
        adapter.register(Rule::class, ScenesTaskAdapter())
        adapter
    }


    override fun getLayoutId(): Int {
        return LayoutIds.scenes_fragment_task
    }

    override fun initView() {
    }

    override fun createViewModel(): ScenesViewModel {
        // Scoped to the activity, so fragments in the same activity share one ScenesViewModel.
        return ViewModelProvider(requireActivity(), SceneViewModelFactory()).get(ScenesViewModel::class.java)
    }


    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.sceneItems.observe(viewLifecycleOwner, Observer {
            // A null emission leaves the views as they are.
            it ?: return@Observer
            binding.regionText.text = it.region
            val info = it.name
            // An empty name hides the view instead of showing a blank row.
            if (info.isEmpty()) {
                binding.nameText.visibility = View.GONE
            } else {
                binding.nameText.text = info
                binding.nameText.visibility = View.VISIBLE
            }
            val items = it.rules
            // The adapter is attached only when this call returns null; otherwise the current
            // adapter is kept.
            if (RuntimeHelper.invokeMember(byteArrayOf(), 170, binding.recyclerView) == null) {
                binding.recyclerView.adapter = adapter
            }
            // A null rule list clears the rows instead of keeping stale ones, and every row is
            // then redrawn.
            adapter.items = items ?: emptyList()
            adapter.notifyDataSetChanged()
        })
    }

    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }


    override fun onResumeHook() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
