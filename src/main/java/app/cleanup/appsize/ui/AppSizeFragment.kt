/*
 * Shows the scanned apps with their count and total size, and keeps that list in step with a
 * DownloadState shared across the host activity. loadApps scans off the main thread, filters the
 * result and publishes it through viewModel.activeTags. The activeTags observer then builds an
 * UnusedAppAdapter over that set, fills the count and size views and raises piece state 3, whose
 * observer re-sorts the set. A PackageReceiver registered in onStart either reloads everything or
 * removes a single app in place. The count, size and search views come from the activity's layout,
 * so they must exist before onCreate runs.
 */
package app.cleanup.appsize.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.format.Formatter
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
import app.main.core.common.logging.Logger
import app.base.core.util.app.AppUtils
import app.context.AppContext
import app.cleanup.module.appmanager.R
import app.download.dao.DownloadState
import app.cleanup.module.appmanager.scan.AppScanner
import app.download.model.FileInfo
import app.clean.tabs.UnusedAppAdapter
import app.analytics.EventTracker
import app.security.crypto.StringDecoder as ByteStrings
import com.vellafen.module.cleanup.ui.appManager.widget.AppManagerLoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.broadcast.ActionBroadcastReceiver
import app.security.crypto.StringDecoder as StringCodec
import java.util.function.Predicate
import java.util.LinkedHashSet
import app.cleanup.appsize.ui.NoOpIntListener
import app.cleanup.appsize.ui.NoOpIntListener as BiAction
import app.cleanup.appsize.ui.SecondaryFilterObserver as ComponentRef
import app.cleanup.appsize.ui.ItemComparator as SortAppsComparator
import app.cleanup.appsize.ui.ItemComparator as SortSelectedComparator
import app.cleanup.appsize.ui.SortAppsAlternateComparator
import app.cleanup.appsize.ui.SortAppsAlternateComparator as SortSelectedAlternateComparator

class AppSizeFragment : Fragment() {
    private lateinit var searchEdit: EditText
    private lateinit var appCountView: TextView
    private lateinit var sizeView: TextView
    private var appList: RecyclerView? = null
    private lateinit var adapter: UnusedAppAdapter
    lateinit var viewModel: DownloadState
    private var loadingDialog: AppManagerLoadingDialog? = null
    /**
     * Shared with the adapter and the view model; because a LinkedHashSet keeps insertion order,
     * the sort methods reorder it by clearing it and re-adding the items in sorted order.
     */
    private var selectedApps: MutableSet<FileInfo> = LinkedHashSet()
    private lateinit var receiver: PackageReceiver
    /**
     * Set after the first load in onActivityCreated so that onResume does not start a second scan.
     */
    private var isDataLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.cleanup_item_app_manager_page_app_size, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so any fragment of that activity sees the same activeTags,
        // pieceStatesFlow, tasks and selectedMap.
        viewModel = ViewModelProvider(requireActivity()).get(DownloadState::class.java)

        // Runs each time loadApps publishes a new set; the adapter is built again from scratch
        // rather than updated.
        viewModel.activeTags.observe(viewLifecycleOwner, Observer { _ ->
            selectedApps = viewModel.activeTags.value!!

            appList = view?.findViewById(R.id.rv_appList)
            adapter = UnusedAppAdapter(selectedApps, requireActivity(), true)

            appCountView.text = selectedApps.size.toString()
            sizeView.text = Formatter.formatShortFileSize(AppContext.get(), adapter.totalSize.toLong())

            // Slot 2 of tasks holds this adapter so the receiver can notify it through the view
            // model.
            viewModel.tasks[2] = adapter
            appList?.setLayoutManager(LinearLayoutManager(requireContext()))
            appList?.setAdapter(adapter)
            adapter.notifyDataSetChanged()
            adapter.setOnSelectChangeListener(BiAction())

            // Clears earlier piece flags before raising state 3, so the sort that follows is
            // picked by state 3 alone; an empty set raises nothing.
            if (selectedApps.isNotEmpty()) {
                viewModel.pieceStatesFlow.value?.clear()
                viewModel.setPieceState(3, true)
            }
        })

        viewModel.pieceStatesFlow.observe(viewLifecycleOwner, androidx.lifecycle.Observer {

            // Each flag picks one sort key; if flags 3 and 4 are both true, both sorts run in turn
            // and the second one decides the final order.
            if (viewModel.pieceStatesFlow.value?.get(3) == true) {
                sortSelectedApps(StringCodec.decode(byteArrayOf(), 69))
            }

            if (viewModel.pieceStatesFlow.value?.get(4) == true) {
                sortSelectedApps(ByteStrings.decode(byteArrayOf(), 135))
            }
        })

        viewModel.running.observe(viewLifecycleOwner, Observer<Boolean> { })
        loadApps()
        isDataLoaded = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These views belong to the activity, not this fragment; the !! makes creation throw if
        // the activity has not set its content yet.
        searchEdit = activity?.findViewById<EditText>(R.id.search)!!
        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
        appCountView = activity?.findViewById<TextView>(R.id.soft_number)!!
        sizeView = activity?.findViewById<TextView>(R.id.occupy)!!
        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
    }

    override fun onResume() {
        super.onResume()
        viewModel.statusText.observe(requireActivity(), ComponentRef(this))

        if (!isDataLoaded) {
            loadApps()
        }
        // Clears the search text whenever the view model reports running on resume.
        if (viewModel.running.value == true) {
            searchEdit.setText("")
        }
    }

    override fun onStart() {
        super.onStart()
        // A new receiver is created on each start; it listens for two decoded actions on one
        // decoded data scheme.
        receiver = PackageReceiver()
        val filter = IntentFilter()
        filter.addAction(ByteStrings.decode(byteArrayOf(), 2))
        filter.addAction(ByteStrings.decode(byteArrayOf(), 105))
        filter.addDataScheme(StringCodec.decode(byteArrayOf(), 21))
        requireContext().registerReceiver(receiver, filter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        requireContext().unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Reorders the given set in place using one of two comparators, chosen by type. Any other type
     * leaves the set unchanged, and an empty set returns at once. Unlike sortSelectedApps, it does
     * not refresh the adapter.
     */
    fun sortApps(selectedApps: MutableSet<FileInfo>, type: String) {
        if (selectedApps.isEmpty()) {
            return
        }

        when (type) {
            ByteStrings.decode(byteArrayOf(), 150) -> {
                val sorted = selectedApps.sortedWith(SortAppsComparator()) as MutableList<FileInfo>
                // Clearing and re-adding only makes the new order stick for an insertion-ordered
                // set such as LinkedHashSet.
                selectedApps.clear()
                selectedApps.addAll(sorted)
            }
            ByteStrings.decode(byteArrayOf(), 72) -> {
                val sorted = selectedApps.sortedWith(SortAppsAlternateComparator()) as MutableList<FileInfo>
                selectedApps.clear()
                selectedApps.addAll(sorted)
            }
        }
    }

    /**
     * Does the same reordering on the fragment's own set, then calls adapter.updateApps so the
     * list shows the new order.
     */
    private fun sortSelectedApps(type: String) {
        if (selectedApps.isEmpty()) {
            return
        }

        when (type) {
            StringCodec.decode(byteArrayOf(), 146) -> {
                val sorted = selectedApps.sortedWith(SortSelectedComparator()) as MutableList<FileInfo>
                selectedApps.clear()
                selectedApps.addAll(sorted)
                adapter.updateApps(selectedApps)
            }
            StringCodec.decode(byteArrayOf(), 122) -> {
                val sorted = selectedApps.sortedWith(SortSelectedAlternateComparator()) as MutableList<FileInfo>
                selectedApps.clear()
                selectedApps.addAll(sorted)
                adapter.updateApps(selectedApps)
            }
        }
    }

    /**
     * The list is built on the io scheduler, copied into selectedApps on the main thread, and a
     * filtered copy is published to activeTags on completion. The loading dialog is created once
     * and reused: it is shown on subscribe and dismissed in doFinally.
     */
    @SuppressLint("CheckResult")
    fun loadApps() {
        Logger.debug(ByteStrings.decode(byteArrayOf(), 25), StringCodec.decode(byteArrayOf(), 174))

        Observable.create<List<FileInfo>> { emitter ->
            AppScanner.scan(requireContext())
            val context = requireContext()
            val appMap = AppScanner.appMap
            if (appMap.isEmpty()) {
                AppScanner.scan(context)
            }
            val apps = ArrayList<FileInfo>()
            val userApps = LinkedHashMap<String, FileInfo>()
            for ((key, value) in appMap) {
                // Keeps only entries whose completed flag is false; the LinkedHashMap keeps the
                // map's order and one entry per key.
                if (!value.completed) {
                    userApps[key] = value
                }
            }
            apps.addAll(userApps.values)
            emitter.onNext(apps)
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // doOnSubscribe sits below subscribeOn, so it runs on the thread that calls
                // loadApps, and the dialog appears before the io work starts.
                if (loadingDialog == null) {
                    loadingDialog = AppManagerLoadingDialog(requireContext())
                }
                val dialog = loadingDialog
                if (dialog != null) {
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.imageView.clearAnimation()
                    dialog.imageView.startAnimation(dialog.rotateAnimation)
                    dialog.show()
                }
            }
            .doFinally {
                // doFinally can run on whichever thread ends the stream, so the dismissal is
                // posted to the UI thread; with no activity attached nothing is dismissed.
                activity?.runOnUiThread {
                    loadingDialog?.dismiss()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                selectedApps.clear()
                // Each emission replaces the whole set.
                selectedApps.addAll(list)
            }, { }, {
                // Leave out this app itself and apps without a size
                val apps = LinkedHashSet<FileInfo>()
                // Example: of three apps, where one is this package and one has fileSize 0, only
                // the third reaches activeTags.
                for (app in selectedApps) {
                    if (app.title != AppUtils.currentPackageName() && app.fileSize != 0L) {
                        apps.add(app)
                    }
                }
                // Setting the value triggers the activeTags observer, which rebuilds the adapter
                // and the count and size views.
                viewModel.activeTags.value = apps
            })
    }

    /**
     * Records a user event, hands data to the adapter and installs a select listener that does
     * nothing.
     */
    fun updateAppList(data: MutableSet<FileInfo>) {
        EventTracker.recordUser(StringCodec.decode(byteArrayOf(), 147))
        adapter.updateApps(data)
        adapter.setOnSelectChangeListener(NoOpIntListener())
    }

    inner class PackageReceiver : ActionBroadcastReceiver() {

        /**
         * The two actions are checked independently: the first rescans the whole list, and the
         * second removes one app without a rescan.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            super.onReceive(context, intent)

            if (intent?.action?.equals(StringCodec.decode(byteArrayOf(), 188)) == true) {
                val pkg = intent.dataString
                loadApps()
            }

            if (intent?.action?.equals(ByteStrings.decode(byteArrayOf(), 137)) == true) {
                val pkg = intent.dataString
                // Marks the first app whose decoded prefix plus title equals the intent's data
                // string as not selected in selectedMap, keyed by title.
                for (data in selectedApps) {
                    if ((StringCodec.decode(byteArrayOf(), 72) + data.title) == pkg) {
                        viewModel.selectedMap[data.title] = false
                        adapter.notifyDataSetChanged()
                        break
                    }
                }
                // removeIf drops every matching entry; the count and size views are then
                // recomputed from the updated adapter.
                selectedApps.removeIf(PackageNamePredicate(pkg))
                adapter.updateApps(selectedApps)

                // Also notifies the adapter stored in tasks slot 2 by the activeTags observer.
                viewModel.tasks[2]?.notifyDataSetChanged()
                appCountView.text = selectedApps.size.toString()
                sizeView.text = Formatter.formatShortFileSize(AppContext.get(), adapter.totalSize.toLong())
                return
            }
        }

        /**
         * Matches an app when a decoded prefix followed by its title equals name; a null name
         * never matches.
         */
        private inner class PackageNamePredicate(private val name: String?) : Predicate<FileInfo> {
            override fun test(data: FileInfo): Boolean {
                return (ByteStrings.decode(byteArrayOf(), 216) + data.title) == name
            }
        }
    }

    companion object {
        const val FLAG_NONE = 0x00
    }
}
