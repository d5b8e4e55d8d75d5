package lib.fragment.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * A fragment transaction on a fragment manager, built one operation at a time and then committed
 * (EmbedWebFragment adds its web page this way). Operation 1 adds the fragment to the container.
 */
class TransactionRecord(fragmentManager: FragmentManager) {

    private val transaction = fragmentManager.beginTransaction()

    fun addOperation(containerViewId: Int, fragment: Fragment, tag: String?, operation: Int) {
        if (operation == OP_ADD) {
            transaction.add(containerViewId, fragment, tag)
        }
    }

    fun commit(): Int = transaction.commit()

    companion object {
        const val OP_ADD = 1
    }
}
