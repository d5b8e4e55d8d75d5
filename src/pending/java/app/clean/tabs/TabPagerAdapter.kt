package app.clean.tabs

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import o00oo00O.oooOoO0O.o00Ooo.Ooo0o0O
import o00oo00O.oooOoO0O.o00Ooo.o0Oooo0o_2

class TabPagerAdapter(
    manager: o0Oooo0o_2?,
    private val fragments: ArrayList<Fragment>
) : Ooo0o0O(manager!!) {
    lateinit var currentFragment: Fragment
    override fun O00O0O00(): Int {
        return fragments.size
    }

    override fun O0O0O0O(position: Int): Fragment {
        return fragments[position]
    }


    override fun oO0oOO0(container: ViewGroup, position: Int, obj: Any) {
        currentFragment = obj as Fragment
        super.oO0oOO0(container, position, obj)
    }

}
