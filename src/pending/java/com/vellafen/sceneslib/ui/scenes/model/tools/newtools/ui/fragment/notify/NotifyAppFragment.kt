/*
 * Fragment registered at a routing path that lists notifications vertically. initView starts the
 * notification load through NotificationStore, sets up the title bar, attaches the fragment's
 * adapter to the recycler view, and observes NotificationStore.notifications with this fragment as
 * the lifecycle owner. createBinding must return a NotifyFragmentAppBinding, because initView
 * casts binding to that type.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify

import core.common.ui.base.page.fragment.BaseBindingFragment
import core.scenes.lib.R
import core.scenes.lib.databinding.NotifyFragmentAppBinding
import app.adapter.NotifyAppAdapter
import app.notification.ui.NotificationStore
import app.notify.fragment.NotifyAppItemClickListener
import app.notify.fragment.NotifyFinishLambda
import app.notify.fragment.NotifyObserver
import core.scenes.lib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyTitleAction

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/new_tools/notify/app")
class NotifyAppFragment : BaseBindingFragment() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun initView() {
        fragmentScope.launch(Dispatchers.IO) {
            // The store's own scope loads the list on the main dispatcher
            NotificationStore.scope.launch(Dispatchers.Main) {
                NotificationStore.loadNotifications()
            }
        }


        (binding as NotifyFragmentAppBinding).apply {
            titleBar.setTitle(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 186))
            titleBar.setClickActions(R.color.notify_color)
            // The right-side title action receives a listener that holds this fragment.
            titleBar.rightClickAction(NotifyAppItemClickListener(this@NotifyAppFragment), NotifyTitleAction.INSTANCE)


            recyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                // Inside run, a bare adapter would mean RecyclerView.adapter, so the label selects
                // the fragment's lazy adapter.
                adapter = this@NotifyAppFragment.adapter
            }
            adapter.notifications = NotifyObserver(this@NotifyAppFragment)

            NotificationStore.notifications.observe(this@NotifyAppFragment, NotifyFinishLambda(this@NotifyAppFragment))
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Passing false leaves attaching the inflated view to the fragment machinery.
        return NotifyFragmentAppBinding.inflate(inflater, container, false)
    }

    /**
     * Built on first access in initView and kept for the fragment's lifetime, so a recreated view
     * reuses the same adapter.
     */
    val adapter by lazy {
        NotifyAppAdapter()
    }


    override fun lazyLoad() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
