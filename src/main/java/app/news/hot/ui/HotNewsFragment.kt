/*
 * Shows one category's news in a swipe-to-refresh list, with a title bar and a close button.
 * newInstance stores the category and title under two argument keys. loadData reads them back
 * under the same keys, copies them and the registry's share listener for that category into the
 * view model, shows the refresh spinner and calls setLoading(true). initObservers sets the window
 * to draw edge to edge, builds the list and attaches the refresh, load and retry handlers.
 * initListeners observes listData and loadState. The store is built on its first read from
 * whatever category and share listener the view model holds at that moment.
 */
package app.news.hot.ui

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.pipeline.AdLoader
import app.ui.fragment.FragmentRegistry
import app.base.ui.LoadingFragment
import app.storage.files.ThemeUtils
import app.core.feature.news.R
import app.news.hot.ui.databinding.DustViewHolder as FragmentHotNewsBinding
import app.core.feature.news.helper.Callback2
import o00oo00O.oooO000.oO0oOO0.oo000000.ooOoo0.oooO000

class HotNewsFragment : LoadingFragment<HotNewsViewModel, FragmentHotNewsBinding>() {
    /**
     * The lazy delegate runs createStore once, on the first read of store, and caches the result,
     * so later changes to viewModel.category or shareListener never reach an existing store.
     */
    val lazyStore = lazy { createStore() }
    val store: oooO000
        get() = lazyStore.value

    override fun loadData() {
        // A missing bundle and a missing key both give "" here. The key comes from the same call
        // with 194 that newInstance uses to write the category.
        val category = arguments?.getString(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 194), "") ?: ""
        val title = arguments?.getString(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 167), "") ?: ""
        binding.titleView.text = title
        // The spinner is turned on here, so loadNews only has to set it when a refresh did not
        // come from a swipe.
        binding.swipeRefresh.isRefreshing = true

        viewModel.category = category
        viewModel.title = title
        // This is null when the registry has no listener for the category, so loadNews reaches it
        // with a safe call.
        viewModel.shareListener = FragmentRegistry.getInstance().getListener(category)

        // canShow is called only when isReady reports false for its key.
        if (!AdLoader.instance.isReady(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 181))) {
            AdLoader.instance.canShow(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 231))
        }
        viewModel.setLoading(true)
    }

    override fun initObservers() {
        activity?.window?.apply {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // The cutout mode exists only from API 28 (P).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val params = attributes
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                // Assigning attributes back to the window makes it apply the edited params.
                // Changing the returned object alone does not.
                attributes = params
            }
        }

        // The retry view starts hidden, and loadNews hides it again before each reload.
        binding.errorLayout.retryView.visibility = View.GONE
        binding.closeButton.setOnClickListener(CloseClickListener(this))
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                ThemeUtils.resolvePrimaryColor(requireContext())
            )
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )

        // Each listener receives this fragment, so it can call back into it, for example into
        // loadNews.
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))
        binding.swipeRefresh.setOnLoadListener(DismissCallback(this))
        binding.errorLayout.retryView.setOnClickListener(RetryClickListener(this))
    }

    override fun initListeners() {
        viewModel.listData.observe(viewLifecycleOwner, ListDataObserver(this))
        viewModel.loadState.observe(viewLifecycleOwner, LoadStateObserver(this))
    }

    override fun createViewModel(): HotNewsViewModel {
        // The view model is scoped to this fragment, and BrowserViewModel acts as the factory that
        // creates it.
        return ViewModelProvider(this, BrowserViewModel()).get(HotNewsViewModel::class.java)
    }

    /**
     * Calls onCancel on the share listener if one is set, hides the retry view, turns the spinner
     * on when a swipe has not already done so, and asks the view model to load.
     */
    fun loadNews() {
        viewModel.shareListener?.onCancel()
        binding.errorLayout.retryView.visibility = View.GONE
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
        }
        viewModel.setLoading(true)
    }

    override fun getLayoutId(): Int = R.layout.news_fragment_hot_news

    /**
     * requireActivity throws if the fragment is not attached, so the first read of store must
     * happen while it is attached.
     */
    private fun createStore(): oooO000 {
        val newStore = oooO000()
        Callback2.attachCategory(requireActivity(), newStore, viewModel.category)
        Callback2.attachShareListener(requireActivity(), newStore, viewModel.shareListener)
        return newStore
    }

    companion object {
        fun newInstance(category: String, title: String) = HotNewsFragment().apply {
            arguments = Bundle().apply {
                putString(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 194), category)
                putString(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 167), title)
            }
        }

        /**
         * Runs once, when the companion object is first initialised. The values the two calls
         * return are discarded.
         */
        init {
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 120)
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 172)
        }
    }
}
