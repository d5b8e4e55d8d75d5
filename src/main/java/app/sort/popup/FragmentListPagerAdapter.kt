/*
 * Serves a fixed list of fragments to a pager by position, so the page count is the list size.
 */
package app.sort.popup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter as Ooo0o0O
import androidx.fragment.app.FragmentManager as o0Oooo0o_2

class FragmentListPagerAdapter(
        val fragments: List<Fragment>,
        fm: o0Oooo0o_2
) : Ooo0o0O(fm, 1) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
