/*
 * A fragment that lists NamedString menu entries in a RecyclerView, with an item count and an
 * empty-state label. initData sets the title and gives the list a vertical layout with dividers.
 * initView observes the PointMenuHolder view model's menuList and then asks it to load. Each
 * emission replaces the adapter's items, refreshes every row and updates the count. Rows are bound
 * through a MultiTypeAdapter that routes NamedString items to a CleanupAdapter, whose click
 * listener is tied to this fragment.
 */
package com.vellafen.module.cleanup.ui.point

import android.graphics.drawable.Drawable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.module.cleanup.ui.point.menu.ItemClickListener
import com.vellafen.module.cleanup.ui.point.menu.PointMenuHolder
import app.cleanup.ui.adapter.CleanupAdapter
import app.drawing.shape.model.NamedString
import app.ui.binding2.BaseBindingFragment
import app.ui.binding2.BaseViewModel
import app.module.cleanup.core.LayoutRes
import app.module.cleanup.core.databinding.CleanupFragmentPointBinding
import com.drakeet.multitype.MultiTypeAdapter as CleanAdapter
import app.common.core.base.lib.widget.drawable.DividerDrawable

@Route(path = "/cl/fragment/point")
class PointFragment : BaseBindingFragment<CleanupFragmentPointBinding, BaseViewModel>() {

    /**
     * Created on first use, so the adapter and its click listener are built once per fragment and
     * reused for every emission.
     */
    private val serviceBinder: CleanAdapter by lazy {
        val adapter1 = CleanAdapter().apply {
            register(
                NamedString::class.java,
                CleanupAdapter().apply {
                    itemClickListener = ItemClickListener(this@PointFragment)
                }
            )
        }

        adapter1
    }

    override fun getLayoutId(): Int {
        return LayoutRes.cleanup_fragment_point
    }

    override fun initView() {
        (viewModel as PointMenuHolder).menuList.observe(this, Observer {
            // Unchecked cast: the list is taken to hold only NamedString items, the one type
            // registered with the adapter.
            val data = it as List<NamedString>

            // The adapter is assigned again on each emission, and notifyDataSetChanged rebinds all
            // rows because no diff is computed.
            binding.recyclerView.adapter = binder
            binder.items = data
            binder.notifyDataSetChanged()

            // For example, a list of three items sets the count view to "3".
            binding.countView.text = data.size.toString()
            // Only an empty list writes the empty label; a non-empty list leaves its text as it
            // was.
            if (data.isEmpty()) {
                binding.emptyView.text = o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 30)
            }
        })

        (viewModel as PointMenuHolder).getMenuList()
    }

    override fun initData() {
        activity?.setTitle(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 136))

        binding.recyclerView.apply {
            this.layoutManager = LinearLayoutManager(this@PointFragment.context)
            addItemDecoration(
                DividerItemDecoration(
                    this.context,
                    DividerItemDecoration.VERTICAL
                ).apply { setDrawable(DividerColorFactory() as Drawable) })
        }
    }

    override fun createViewModel(): BaseViewModel {
        // Scoped to this fragment, so the view model lasts as long as the fragment and the same
        // instance is returned after configuration changes.
        return ViewModelProvider(this)[PointMenuHolder::class.java]
    }

    override fun onCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Private extension properties that give short names inside the class: binder reads the
         * lazy adapter, and binding casts the base binding to this layout's type.
         */
        private val PointFragment.binder get() = serviceBinder
        private val PointFragment.binding get() = getBinding() as CleanupFragmentPointBinding
    }

    /**
     * Invoked as a function, it builds a new DividerDrawable on each call.
     */
    internal object DividerColorFactory : () -> Any {
        override fun invoke(): Any {
            return DividerDrawable(1).apply {
                // toInt() turns the ARGB Long literal, with alpha FF (opaque), into the Int colour
                // value.
                color = 0xFFC8C8C8.toInt()
            }
        }
    }
}
