package app.main.core.module.feature.scenes.ui.task

import androidx.lifecycle.Observer
import app.scenes.task.fragment.SceneTaskFragment

/** Refreshes the row at the emitted position; null or out-of-range positions are ignored. */
internal class ItemChangedObserver<T>(val adapter: SceneTaskFragment) : Observer<T> {
    override fun onChanged(it: T) {
        val index = it as Int? ?: -1
        val size = adapter.adapter.items.size
        if (index >= 0 && size > index) {
            adapter.adapter.notifyItemChanged(index)
        }
    }
}
