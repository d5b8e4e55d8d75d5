/*
 * Serves a fixed list of fragments to a view pager and remembers which one is currently shown; a
 * null manager throws.
 */
package app.clean.tabs

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter as Ooo0o0O
import androidx.fragment.app.FragmentManager as o0Oooo0o_2

class TabPagerAdapter(
    manager: o0Oooo0o_2?,
    private val fragments: ArrayList<Fragment>
) : Ooo0o0O(manager!!) {
    lateinit var currentFragment: Fragment
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }


    /**
     * currentFragment is set only here, on each primary page change; reading it before the first
     * call throws.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        currentFragment = obj as Fragment
        super.setPrimaryItem(container, position, obj)
    }

}
