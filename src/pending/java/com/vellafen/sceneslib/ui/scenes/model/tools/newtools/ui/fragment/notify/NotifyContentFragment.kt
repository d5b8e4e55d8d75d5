/*
 * Shows a list of notification items and lets the user select and clean them. Three
 * NotifyRepository LiveData streams feed full lists, visibility flags and single-item inserts or
 * removals into one shared adapter through the nested observer classes. View model streams drive
 * the check icon and the clean button's state, and copy the adapter's selected items into
 * NotifyRepository.selectedItems. initView starts NotifyService and plays an animation, initData
 * wires listeners, the title bar and the RecyclerView, and onDestroyView resets repository values
 * so a later view is not handed stale state.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify

import app.ui.binding2.BaseBindingFragment
import app.media.download.ResultCallback
import app.network.connectivity.Router
import app.core.tools.R
import app.core.tools.databinding.DustViewHolder
import app.adapter.NotifyAdapter
import app.core.tools.feature.notify.page.main.content.helper.LottieHelper
import app.core.tools.feature.notify.page.main.content.helper.data.NotifyRepository
import app.core.tools.feature.notify.page.main.content.helper.data.NotifySwipeCallback
import app.model.Descriptor
import app.model.Flags
import app.model.ItemsState
import app.model.SelectionState
import app.notify.fragment.NotifyClickListener
import app.notify.fragment.NotifyEnableLambda
import app.notify.fragment.NotifyItemDeleteLambda
import app.notify.fragment.NotifyToggleClickListener
import app.core.tools.feature.notify.page.main.content.viewmodel.NotifyViewModel
import app.core.tools.feature.notify.page.main.content.viewmodel.ViewModelFactory
import app.deeplink.Tracker

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import androidx.recyclerview.widget.ItemTouchHelper as ooO00oO0_2

import remote.service.notify.NotifyService

/**
 * 通知内容列表页面
 */
@Route(path = "/new_tools/notify/content")
class NotifyContentFragment : BaseBindingFragment<DustViewHolder, NotifyViewModel>() {


    /**
     * Created on first access; initData sets its swipeAction before the swipe callback is handed
     * to the touch helper.
     */
    private val listState: Lazy<NotifySwipeCallback> = lazy {
        NotifySwipeCallback()
    }
    /**
     * One adapter per fragment instance, reached by the observers through the adapter getter.
     */
    private val adapterLazy: Lazy<NotifyAdapter> = lazy {
        NotifyAdapter()
    }
    /**
     * Set by the host; invoked with true from the completion lambda passed to LottieHelper.play.
     */
    var dismissCallback: ResultCallback<Boolean>? = null
    override fun getLayoutId(): Int {
        return R.layout.notify_fragment_content
    }

    override fun observeViewModel() {
        val binding = binding
        NotifyRepository.itemsLive.observe(this, ListObserver(binding, this))
        NotifyRepository.flagsLive.observe(this, VisibilityObserver(binding, this))
        NotifyRepository.itemChangeLive.observe(this, ItemChangeObserver(binding, this))
        // True shows the confirm icon, enables the clean button and publishes the adapter's
        // current selection to the repository; false shows the cancel icon and disables the button
        // without touching the stored selection.
        viewModel.statusLive.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                val icon = if (t == true) {
                    R.drawable.ic_notify_sure
                } else {
                    R.drawable.ic_notify_cancel
                }
                binding.ivCheck.setImageResource(icon)
                setCleanButtonEnabled(this@NotifyContentFragment, enabled = t!!)
                if (t) {
                    replaceItems(
                        this@NotifyContentFragment,
                        adapter.selectedItems
                    )
                }

            }
        })
        // The emitted value is ignored; the state is recomputed from the adapter. With 3 items and
        // 3 selected it calls setAllChecked(true); with 1 selected it shows the cancel icon,
        // enables cleaning and publishes that one item; with none it calls setAllChecked(false).
        viewModel.allSelectedLive.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                val selectedItems = adapter.selectedItems
                if (selectedItems.size == adapter.items.size) {
                    viewModel.setAllChecked(true)
                } else if (selectedItems.isNotEmpty()) {
                    binding.ivCheck.setImageResource(R.drawable.ic_notify_cancel)
                    setCleanButtonEnabled(this@NotifyContentFragment, true)
                    replaceItems(this@NotifyContentFragment, selectedItems)
                } else {
                    viewModel.setAllChecked(false)
                }
            }
        })
    }

    override fun initView() {
        val context = requireContext()
        // The service is started before the animation or any list wiring.
        context.startService(Intent(context, NotifyService::class.java))

        LottieHelper.play(
            binding.lottieView,
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 1),
            0
        ) {
            dismissCallback?.accept(true)
        }

    }

    override fun initData() {
        Tracker.track(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 10))
        val binding = binding
        // Each listener object receives the fragment so it can reach the adapter and view model.
        listState.value.swipeAction = NotifyItemDeleteLambda(this)
        binding.cancelButton.setOnClickListener(NotifyToggleClickListener(this))
        adapter.onIndexChanged = NotifyEnableLambda(this)
        binding.cleanButton.setOnClickListener(
            NotifyClickListener(
                this
            )
        )

        val titleBar = binding.titleBar
        titleBar.setTitle(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 56))
        titleBar.setBarColor(R.color.notify_color)
        // The first action closes the host activity, the second navigates through Router from that
        // activity.
        titleBar.setClickActions({
            requireActivity().finish()
        }, {
            val activity = requireActivity()
            Router.navigateToService(
                activity,
                O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 220)
            )
        })

        //初始化列表
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        ooO00oO0_2(listState.value)
    }

    /**
     * Getter so every use resolves the lazy adapter.
     */
    private val adapter: NotifyAdapter
        get() = adapterLazy.value

    override fun onDestroyView() {
        super.onDestroyView()
        //清空状态
        NotifyRepository.itemChangeLive.value = SelectionState(null, false, false)
        // Flags with secondFlag false make VisibilityObserver return early when a new view
        // observes the replayed value.
        NotifyRepository.flagsLive.value = Flags(
            false,
            false
        )
    }

    /**
     * Scoped to this fragment as owner, so the same view model is returned while that owner lives.
     */
    override fun createViewModel(): NotifyViewModel {
        return ViewModelProvider(
            this,
            ViewModelFactory()
        ).get(
            NotifyViewModel::class.java
        )
    }

    /**
     * Nothing extra is done on load.
     */
    override fun onLoaded() {

    }

    /**
     * Applies one item change from the repository; a null item or multiSelect false is ignored.
     */
    class ItemChangeObserver(
        private val binding: DustViewHolder,
        private val fragment: NotifyContentFragment
    ) : Observer<SelectionState> {
        override fun onChanged(t: SelectionState?) {
            val item = t!!.items
            if (item == null || !t.multiSelect) {
                return
            }

            // Selectable means insert at the top; when the list was empty before, it is now size
            // 1, so a full refresh follows the insert.
            if (t.selectable) {
                val adapter = fragment.adapter
                adapter.items.add(0, item)
                adapter.notifyItemInserted(0)
                if (adapter.items.size == 1) {
                    adapter.notifyDataSetChanged()
                }
                binding.recyclerView.scrollToPosition(0)
            } else {
                val adapter = fragment.adapter
                // Removal is by equality, so only the first matching item goes.
                val index = adapter.items.indexOf(item)
                if (index == -1 || index >= adapter.items.size) {
                    return
                }

                adapter.items.removeAt(index)
                adapter.notifyItemRemoved(index)

                // Once the last item is gone, a full refresh replaces the per-item notifications.
                if (adapter.items.size == 0) {
                    adapter.notifyDataSetChanged()
                }
                // Rebinds the rows that shifted up, for example 5 items with index 2 removed gives
                // notifyItemRangeChanged(2, 2).
                adapter.notifyItemRangeChanged(index, adapter.items.size - index)
            }
        }
    }

    /**
     * Acts only when secondFlag is true; firstFlag then picks content over the empty view and
     * clears the all-checked state.
     */
    class VisibilityObserver(
        private val binding: DustViewHolder,
        private val fragment: NotifyContentFragment
    ) : Observer<Flags> {
        override fun onChanged(t: Flags?) {
            val flag = t!!.secondFlag
            if (!flag) {
                return
            }

            val start: Boolean = t.firstFlag
            binding.emptyView.visibility = if (!start) View.VISIBLE else View.GONE
            binding.contentView.visibility = if (start) View.VISIBLE else View.GONE
            if (start) {
                fragment.viewModel.setAllChecked(false)
            }
        }
    }

    /**
     * A null list is ignored; a non-empty list replaces the adapter items, refreshes selection and
     * marks everything checked before visibility is switched.
     */
    class ListObserver(
        private val binding: DustViewHolder,
        private val fragment: NotifyContentFragment
    ) : Observer<ItemsState> {
        override fun onChanged(t: ItemsState?) {
            val list = t!!.items
            list ?: return
            val start = !list.isEmpty()
            if (start) {
                fragment.adapter.setItems(list)
                fragment.adapter.updateSelection()
                fragment.viewModel.setAllChecked(true)
            }
            binding.emptyView.visibility = if (start) View.VISIBLE else View.GONE
            binding.contentView.visibility = if (!start) View.VISIBLE else View.GONE
        }
    }

    companion object {

        /**
         * Background and clickability change together, so a disabled button both looks inactive
         * and ignores taps.
         */
        private fun setCleanButtonEnabled(fragment: NotifyContentFragment, enabled: Boolean) {
            val binding = fragment.binding
            binding.cleanButton.background = ContextCompat.getDrawable(
                fragment.requireContext(),
                if (enabled) {
                    R.drawable.shape_notify_clean_yes_bt
                } else {
                    R.drawable.shape_notify_clean_no_bt
                }
            )
            fragment.binding.cleanButton.isClickable = enabled
        }

        private fun replaceItems(
            fragment: NotifyContentFragment,
            items: List<Descriptor>
        ) {
            // The shared list is cleared and refilled in place, so anyone holding the same list
            // reference sees the new selection.
            val list = NotifyRepository.selectedItems
            list.clear()
            list.addAll(items)
        }
    }
}
