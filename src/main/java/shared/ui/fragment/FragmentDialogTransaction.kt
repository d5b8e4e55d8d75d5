package shared.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * One fragment transaction on a FragmentManager: show a fragment that is already added, or add
 * one into a container; committed allowing state loss (scene pages may be going away).
 */
class FragmentDialogTransaction(fm: FragmentManager) {

    private val transaction: FragmentTransaction = fm.beginTransaction()

    fun showExisting(fragment: Fragment) {
        transaction.show(fragment)
    }

    fun addFragment(containerId: Int, fragment: Fragment, tag: String?) {
        transaction.add(containerId, fragment, tag)
    }

    fun commit() {
        transaction.commitAllowingStateLoss()
    }
}
