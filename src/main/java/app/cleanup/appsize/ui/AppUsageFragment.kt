/*
 * Shows a list of apps in a RecyclerView and reorders it on request, using a DownloadState view
 * model shared with the host activity. onCreate must fetch that model first, because
 * onActivityCreated and onResume observe its live data. Each activeTags emission makes the model's
 * current value the apps set, builds a new UnusedAppAdapter around it and stores that adapter in
 * the model. pieceStatesFlow emissions then call sortApps, which refills apps in updatedAt order
 * and refreshes the adapter.
 */
package app.cleanup.appsize.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.analytics.EventTracker
import app.clean.tabs.UnusedAppAdapter
import app.download.dao.DownloadState
import app.download.model.FileInfo
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.cleanup.appsize.ui.NoOpIntListener as CleanupViewModel
import app.cleanup.appsize.ui.NoOpIntListener as AppClickListener
import app.cleanup.appsize.ui.DescendingUsageComparator as SecondarySortComparator
import app.cleanup.appsize.ui.AscendingUsageComparator as PrimarySortComparator

class AppUsageFragment : Fragment() {
    private lateinit var adapter: UnusedAppAdapter
    private lateinit var viewModel: DownloadState
    private var recyclerView: RecyclerView? = null
    /**
     * Starts empty and is replaced only in the activeTags observer, right before adapter is
     * assigned. A non-empty set therefore means adapter already exists.
     */
    private var apps: MutableSet<FileInfo> = mutableSetOf()


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.activeTags.observe(
            getViewLifecycleOwner(),
            object : Observer<Set<FileInfo>> {
                override fun  onChanged(it:Set<FileInfo>?) {
                    // Reads the model's current value, not the callback argument, and throws if
                    // that value is null.
                    this@AppUsageFragment.apps =
                        viewModel.activeTags.value!!
                    recyclerView = getView()?.findViewById(R.id.rv_appList)
                    adapter = UnusedAppAdapter(this@AppUsageFragment.apps, requireActivity(), false)
                    // Puts the new adapter in slot 1 of the shared model's tasks, replacing the
                    // one stored by the previous emission.
                    viewModel.tasks[1] = adapter
                    if (recyclerView != null) {
                        recyclerView!!.setLayoutManager(
                            LinearLayoutManager(
                                requireContext()
                            )
                        )
                    }
                    if (recyclerView != null) {
                        recyclerView!!.setAdapter(adapter)
                    }
                    adapter.notifyDataSetChanged()
                    // The alias resolves to NoOpIntListener, so item check changes are accepted
                    // and ignored.
                    adapter.setOnSelectChangeListener(CleanupViewModel())
                }

            })
        viewModel.pieceStatesFlow.observe(
            getViewLifecycleOwner(),
            object : Observer<MutableMap<Int, Boolean>> {

                override fun  onChanged(pieceStates:MutableMap<Int, Boolean>?) {
                    // Keys 1 and 2 are checked separately. With {1=true, 2=true}, both sorts run
                    // in that order, and the key-2 order is the one that remains.
                    if (viewModel.pieceStatesFlow.value?.get(1) == true) {
                        sortApps(KeyedByteDecoder.decode(byteArrayOf(), 17))
                    }
                    if (viewModel.pieceStatesFlow.value?.get(2) == true) {
                        sortApps(KeyedByteDecoder.decode(byteArrayOf(), 0))
                    }
                }
            })
    }

    private fun sortApps(order: String) {
        // Returning on empty also avoids touching adapter before it exists, because apps is only
        // filled where adapter is assigned.
        if (this.apps.isEmpty()) {
            return
        }
        // Switches on the key's hash first, then confirms it with equals
        when (order.hashCode()) {
            // An order that matches neither case falls through and leaves apps and the adapter
            // unchanged.
            3739 -> if (order == ByteStrings.decode(byteArrayOf(), 34)) {
                var list: MutableList<FileInfo> = ArrayList()
                // DescendingUsageComparator puts the newest updatedAt first.
                list = this.apps.sortedWith(SecondarySortComparator()) as MutableList<FileInfo>
                // Refills the same set object instead of reassigning the field, so every holder of
                // that reference sees the new contents.
                this.apps.clear()
                this.apps.addAll(list)
                adapter.notifyDataSetChanged()
            }

            3089570 -> if (order == KeyedByteDecoder.decode(byteArrayOf(), 176)) {
                var list2: MutableList<FileInfo> = ArrayList()
                // AscendingUsageComparator puts the oldest updatedAt first.
                list2 = this.apps.sortedWith(PrimarySortComparator()) as MutableList<FileInfo>
                this.apps.clear()
                this.apps.addAll(list2)
                adapter.notifyDataSetChanged()
            }
        }

    }

    private fun bindApps(apps: MutableSet<FileInfo>) {
        // Logs a user event first. This needs adapter to have been assigned by the activeTags
        // observer.
        EventTracker.recordUser(KeyedByteDecoder.decode(byteArrayOf(), 147))
        adapter.updateApps(apps)
        (adapter as UnusedAppAdapter).setOnSelectChangeListener(AppClickListener())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each lookup needs the host activity's layout to hold the view already; otherwise the !!
        // throws NullPointerException.
        val unusedEt: EditText = getActivity()?.findViewById<EditText>(R.id.search)!!
        val tv: TextView = getActivity()?.findViewById<TextView>(R.id.unInstall_btn_size)!!
        val llUninstall: LinearLayout = getActivity()?.findViewById<LinearLayout>(R.id.unInstall_btn)!!
        // The model is scoped to the activity, so sibling fragments get the same instance. This
        // must run before the observers use viewModel.
        viewModel =
            ViewModelProvider(requireActivity()).get<DownloadState>(DownloadState::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.cleanup_item_app_manager_page_use_frequency,
            container,
            false
        )
    }


    override fun onResume() {
        super.onResume()
        viewModel.statusText.observe(
            requireActivity(),
            FragmentRefreshObserver(this)
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}
