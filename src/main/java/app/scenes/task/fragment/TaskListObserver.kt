/*
 * Puts each emitted list into the fragment's shared adapter, first attaching that adapter to the
 * RecyclerView whenever CheckedCalls.adapterOf returns null for it.
 */
package app.scenes.task.fragment

import androidx.lifecycle.Observer
import com.dalvivia.app.databinding.NfFragmentScenesTaskBinding
import app.security.crypto.StringDecoder as CheckedCalls

class TaskListObserver(private val owner: SceneTaskFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val sceneTasks = value as List<Any>
        if (CheckedCalls.adapterOf(byteArrayOf(), 86, (owner.binding as NfFragmentScenesTaskBinding).recyclerView) == null) {
            (owner.binding as NfFragmentScenesTaskBinding).recyclerView.apply {
                adapter = owner.adapter
            }
        }
        owner.adapter.run {
            items = sceneTasks
            // The whole list is redrawn because items is replaced at once, without diffing.
            notifyDataSetChanged()
        }
    }
}
