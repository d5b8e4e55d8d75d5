/*
 * Hosts a news area for one category id and one text argument, both read from its arguments. It
 * keeps its error layout visible and follows the registry's listeners LiveData through
 * NewsContainerObserver. It tracks at most one child fragment, which is removed when the view is
 * destroyed. Its view model is shared with every fragment of the same activity.
 */
package app.news.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.fragment.FragmentRegistry
import app.base.ui.LoadingFragment
import app.storage.files.FragmentHelper
import app.core.feature.news.R
import app.core.feature.news.databinding.FragmentNewsContainerBinding

class NewsContainerFragment : LoadingFragment<NewsViewModel, FragmentNewsContainerBinding>() {

    var categoryId: Int = 0
    var argText: String = ""
    var childFragment: Fragment? = null

    override fun loadData() {
        // Missing arguments give 0 and "" rather than null.
        categoryId = arguments?.getInt(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 215), 0) ?: 0
        argText = arguments?.getString(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 249), "") ?: ""
    }

    override fun initObservers() {
        binding.errorLayout.visibility = View.VISIBLE
    }

    override fun initListeners() {
        val observer = NewsContainerObserver(this)
        // Tying the observer to viewLifecycleOwner ends observation when the view is destroyed.
        FragmentRegistry.getInstance().listeners.observe(viewLifecycleOwner, observer)
    }

    override fun createViewModel(): NewsViewModel {
        // Scoped to the activity, so this returns the same instance to every fragment in that
        // activity.
        return ViewModelProvider(requireActivity()).get(NewsViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.news_fragment_container
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeChildFragment()
    }

    /**
     * A null childFragment removes nothing. The field is cleared either way, so a second call does
     * nothing.
     */
    fun removeChildFragment() {
        childFragment?.let { fragment ->
            FragmentHelper.removeChildFragment(childFragmentManager, fragment)
        }
        childFragment = null
    }

    companion object {
        init {
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 227)
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 212)
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 98)
        }
    }
}
