/*
 * Shows a list of app entries taken from an activity-scoped view model, keeps the list in step
 * with package broadcasts, and re-sorts it on request. When the view model's tag set changes, the
 * fragment adopts that set as its working list, builds a new adapter over it, and stores the
 * adapter in the view model's task slot 3. A second observed map chooses a sort order through
 * refreshAdapter. A receiver registered in onStart removes a matching entry and pushes the changed
 * set to the adapter. adapter is lateinit, so any path that reaches it before the first tag change
 * throws.
 */
package app.cleanup.appsize.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ResIds
import app.LayoutRes
import app.analytics.EventTracker
import app.broadcast.ActionBroadcastReceiver
import app.clean.tabs.UnusedAppAdapter
import app.download.dao.DownloadState
import app.download.model.FileInfo
import app.security.crypto.Base64Decryptor
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.cleanup.appsize.ui.ItemComparator as BySize
import app.cleanup.appsize.ui.NoOpIntListener as AppListObserver
import app.cleanup.appsize.ui.NoOpIntListener as AppSortListener

class PrimaryManager : Fragment() {
    /**
     * Assigned in onStart and unregistered in onDestroy.
     */
    lateinit var receiver: PackageReceiver
    lateinit var viewModel: DownloadState
    lateinit var adapter: UnusedAppAdapter
    var appList: RecyclerView? = null
    /**
     * Working set shared by the adapter, the receiver and the sort methods. It is reordered in
     * place by clearing and re-adding, which keeps the new order only if the set preserves
     * insertion order, as the LinkedHashSet from mutableSetOf does.
     */
    var selectedApps: MutableSet<FileInfo> = mutableSetOf()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel =
            ViewModelProvider(requireActivity()).get(DownloadState::class.java)
        // Each change replaces selectedApps with the view model's set and rebuilds the adapter
        // over it. The !! throws if the value is null.
        viewModel.activeTags.observe(viewLifecycleOwner, Observer { integer ->
            selectedApps = viewModel.activeTags.value!!
            appList = view?.findViewById(ResIds.rv_appList)
            adapter = UnusedAppAdapter(selectedApps, requireActivity(), true)
            // Publishing the adapter here lets the receiver reach the same instance through the
            // view model.
            viewModel.tasks[3] = adapter
            appList?.layoutManager = LinearLayoutManager(requireContext())
            appList?.adapter = adapter

            adapter.setOnSelectChangeListener(AppListObserver())
        })
        viewModel.pieceStatesFlow.observe(viewLifecycleOwner, Observer { stringIntegerMap ->
            if (viewModel.pieceStatesFlow.value?.get(5) == true) {
                refreshAdapter(Base64Decryptor.decryptBase64(byteArrayOf(),48))
            }
            if (viewModel.pieceStatesFlow.value?.get(6) == true) {
                refreshAdapter(Base64Decryptor.decryptBase64(byteArrayOf(),201))
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lookups search the activity's views, and the !! throws if either view is absent.
        val searchContent = activity?.findViewById<EditText>(ResIds.search)!!
        val unInstallButton = activity?.findViewById<TextView>(ResIds.unInstall_btn_size)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the view to the fragment manager.
        return inflater.inflate(
            LayoutRes.cleanup_item_app_manager_page_install_time,
            container,
            false
        )
    }

    inner class PackageReceiver : ActionBroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            super.onReceive(context, intent)
            if (intent != null) {
                val action = intent.action
                // Only this one action is handled, although onStart registers two.
                if (action != null && action == KeyedByteDecoder.StringDecoder.decode(byteArrayOf(),237)) {
                    // Drop the app named in the broadcast data from the list
                    val mPackageName = intent.dataString
                    // An entry matches when a fixed prefix plus its title equals the intent's data
                    // string. If dataString is null, no entry matches and nothing is removed.
                    selectedApps.removeIf {
                        val packageName =
                            KeyedByteDecoder.StringDecoder.decode(byteArrayOf(),165) + it.title
                        packageName == mPackageName
                    }

                    // Refreshes both the field and the instance stored in tasks[3]. After a tag
                    // change these are the same object.
                    adapter.updateApps(selectedApps)
                    (viewModel.tasks[3] as UnusedAppAdapter?)?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroy() {
        requireContext().unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.statusText.observe(requireActivity(), Observer {
        })
    }

    override fun onStart() {
        super.onStart()
        receiver = PackageReceiver()
        val filter = IntentFilter()
        filter.addAction(Base64Decryptor.decryptBase64(byteArrayOf(),11))
        filter.addAction(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(),31))
        // With a data scheme set, the filter matches only intents whose data URI has that scheme,
        // so dataString is present for the removal check.
        filter.addDataScheme(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(),67))
        requireContext().registerReceiver(receiver, filter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Re-sorts the selected apps in the requested order and refreshes the adapter
    fun refreshAdapter(type: String) {
        // An empty set has nothing to reorder, so the adapter is left untouched.
        if (selectedApps.isEmpty())
            return
        when (type) {
            Base64Decryptor.decryptBase64(byteArrayOf(),167) -> {
                var sortList: List<FileInfo> = ArrayList()
                sortList = selectedApps.sortedWith(
                    DescendingUsageComparator()
                )
                // sortedWith returns a new list, so clearing selectedApps next does not empty ai.
                // Re-adding in list order then sets the new order.
                val ai = sortList as MutableList<FileInfo>
                selectedApps.clear()
                selectedApps.addAll(ai)
                adapter.updateApps(selectedApps)
            }

            // Same steps as above, with the ascending usage comparator.
            Base64Decryptor.decryptBase64(byteArrayOf(),69) -> {
                var sortList: List<FileInfo> = ArrayList()
                sortList = selectedApps.sortedWith(
                    AscendingUsageComparator()
                )
                val ai = sortList as MutableList<FileInfo>
                selectedApps.clear()
                selectedApps.addAll(ai)
                adapter.updateApps(selectedApps)
            }
        }
    }

    /**
     * Shows the given set without replacing selectedApps, so later broadcasts and sorts still act
     * on selectedApps rather than on list.
     */
    fun submitAppList(list: MutableSet<FileInfo>) {
        EventTracker.recordUser(KeyedByteDecoder.StringDecoder.decode(byteArrayOf(),147))

        adapter.updateApps(list)
        adapter.setOnSelectChangeListener(AppSortListener())
    }

    /**
     * Reorders the caller's set in place and does not notify the adapter, so any display update is
     * left to the caller.
     */
    fun filterSelected(selectedList: MutableSet<FileInfo>, type: String) {
        if (selectedList.isEmpty())
            return
        when (type) {
            KeyedByteDecoder.StringDecoder.decode(byteArrayOf(),57) -> {
                var sortList: List<FileInfo> = ArrayList()
                sortList = selectedList.sortedWith(
                    BySize()
                )
                val ai = sortList as MutableList<FileInfo>
                selectedList.clear()
                selectedList.addAll(ai)

            }
            // Same clear-and-refill steps as the branch above, ordering by app name.
            KeyedByteDecoder.StringDecoder.decode(byteArrayOf(),13) -> {
                var sortList: List<FileInfo> = ArrayList()
                sortList = selectedList.sortedWith(
                    ByAppName()
                )
                val ai = sortList as MutableList<FileInfo>
                selectedList.clear()
                selectedList.addAll(ai)
            }
        }
    }
}
