/*
 * Builds a collapsible cleanup panel. createView inflates the layout, binds it, and wires two
 * recyclers, each driven by a CleanAdapter with one registered item type. Tapping the header flips
 * the expanded flag, whose observer swaps the arrow icon and shows or hides the list recycler.
 * Toggles on TabSettings rows and clicks on SortEntry rows are forwarded to the constructor
 * callbacks, and the action button forwards to onHeaderClick. createView must run before expanded
 * changes or setExtraForType is called, since both use lateinit fields that it sets.
 */
package app.junk.scan.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.component.AppComponentHolder
import app.framework.base.core.common.widget.divider.SpacingDecoration
import app.junk.R
import app.context.AppContext
import app.media.download.MenuItem
import app.cleanup.adapter.CleanupAdapter
import app.cleanup.adapter.JunkClassifyAdapter
import app.sort.model.ContactRecord
import app.sort.model.SortEntry
import app.sort.model.TabSettings
import app.junk.ui.binding.CleanPanelViews
import app.widget.adapter.CleanAdapter
import com.vellafen.module.viewContainer.BaseViewContainer
import kotlin.properties.Delegates

class PopupViewModel(
    context: Context,
    private val onHeaderClick: () -> Unit,
    private val onToggle: (expanded: Boolean, group: TabSettings) -> Unit,
    private val onItemClick: (entry: SortEntry) -> Unit
) : BaseViewContainer<Any>(context) {

    private lateinit var binding: CleanPanelViews
    private lateinit var expandAdapter: CleanAdapter
    private lateinit var junkAdapter: CleanAdapter

    private var record: ContactRecord? = null

    private var selectedPosition = 0

    private val items = arrayListOf<TabSettings>()

    /**
     * Starts as true without firing the observer, so the initial arrow and list visibility come
     * from the layout. Each later assignment, even to the same value, reapplies the icon and
     * visibility through binding.
     */
    private var expanded: Boolean by Delegates.observable(true) { _, _, new ->
        if (new) {
            binding.arrowIcon.setBackgroundResource(R.mipmap.cleanup_icon_arrow_down)
            binding.listRecycler.visibility = View.VISIBLE
        } else {
            binding.arrowIcon.setBackgroundResource(R.mipmap.cleanup_icon_arrow_up)
            binding.listRecycler.visibility = View.GONE
        }
    }

    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.cleanup_tx_junk_container, null, false)
        setView(view)
        rootView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The !! makes a missing binding for this layout fail here, not later at the first binding
        // access.
        binding = DataBindingUtil.bind<CleanPanelViews>(rootView)!!
        expandAdapter = CleanAdapter().apply {
            register(
                TabSettings::class,
                JunkClassifyAdapter().apply {
                    listener = { isExpanded, group -> onToggle(isExpanded, group) }
                }
            )
        }
        junkAdapter = CleanAdapter().apply {
            register(
                SortEntry::class,
                CleanupAdapter().apply {
                    listener = { entry -> onItemClick(entry) }
                }
            )
        }
        // The adapter holding TabSettings goes on listRecycler, the one the header collapses.
        // SortEntry rows go on tabRecycler, which the toggle never hides.
        binding.listRecycler.setupRecycler(expandAdapter)
        binding.tabRecycler.setupRecycler(junkAdapter)

        binding.headerView.setOnClickListener { expanded = !expanded }
        binding.actionButton.setOnClickListener { onHeaderClick.invoke() }
        binding.actionButton.apply {
            // The button starts at half opacity and disabled, so its click listener does not fire
            // while it stays disabled.
            text = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 36)
            alpha = 0.5f
            isEnabled = false
        }
        return rootView
    }

    /**
     * Sets extra on every SortEntry whose type equals type, then redraws the whole list. If none
     * match, the list is still refreshed unchanged.
     */
    fun setExtraForType(type: Int, extra: MenuItem) {
        for (record in junkAdapter.entries as List<SortEntry>) {
            if (type == record.type) {
                record.extra = extra
            }
        }
        junkAdapter.notifyDataSetChanged()
    }

    /**
     * Gives the recycler a vertical list with a divider drawn from cleanup_divider. As a member
     * extension, it can only be called inside this class.
     */
    fun RecyclerView.setupRecycler(adapter: CleanAdapter) {
        layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    SpacingDecoration(
                        // 1dp converted to pixels
                        (AppComponentHolder.baseAppComponent.context().resources.displayMetrics.density * 1f + 0.5f).toInt()
                    ).apply {
                        drawable = androidx.core.content.res.ResourcesCompat.getDrawable(
                            AppContext.getResources(),
                            R.drawable.cleanup_divider,
                            null
                        )
                    }
                )
            }
        )
        this.adapter = adapter
    }
}
