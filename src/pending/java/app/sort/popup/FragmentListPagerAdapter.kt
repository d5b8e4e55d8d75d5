package app.sort.popup

import androidx.fragment.app.Fragment
import o00oo00O.oooOoO0O.o00Ooo.Ooo0o0O
import o00oo00O.oooOoO0O.o00Ooo.o0Oooo0o_2

class FragmentListPagerAdapter(
        val fragments: List<Fragment>,
        fm: o0Oooo0o_2
) : Ooo0o0O(fm, 1) {

    override fun O00O0O00(): Int {
        return fragments.size
    }

    override fun O0O0O0O(position: Int): Fragment {
        return fragments[position]
    }
}
