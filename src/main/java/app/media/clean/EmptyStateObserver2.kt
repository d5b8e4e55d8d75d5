/*
 * Dims and disables the empty-state title and hint of a HomeTabsFragment when the observed value
 * is an empty list, and restores them otherwise.
 */
package app.media.clean

import androidx.lifecycle.Observer

class EmptyStateObserver2<T>(val holder: HomeTabsFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // The cast throws ClassCastException if the value is not a List.
        if ((t as List<*>).isEmpty()) {
            holder.binding.emptyTitle.isClickable = false
            holder.binding.emptyTitle.alpha = 0.5f
            holder.binding.hint.isClickable = false
            holder.binding.hint.alpha = 0.5f
        } else {
            holder.binding.emptyTitle.isClickable = true
            holder.binding.emptyTitle.alpha = 1f
            holder.binding.hint.isClickable = true
            holder.binding.hint.alpha = 1f
        }
    }
}
