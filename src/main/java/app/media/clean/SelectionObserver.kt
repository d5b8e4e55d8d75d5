/*
 * Casts each changed value to Int and regroups the fragment only when its ids contain that value.
 */
package app.media.clean

import androidx.lifecycle.Observer

class SelectionObserver<T>(private val selection: CleanMediaFragment) : Observer<T> {

    override fun onChanged(value: T) {
        val id = value as Int
        if (selection.ids.contains(id)) {
            CleanMediaFragment.regroup(selection, id)
        }
    }
}
