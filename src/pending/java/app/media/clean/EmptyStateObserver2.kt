package app.media.clean

import androidx.lifecycle.Observer

class EmptyStateObserver2<T>(val holder: HomeTabsFragment) : Observer<T> {

    override fun onChanged(t: T) {
        if ((t as List<*>).isEmpty()) {
            holder.bindingOf.emptyTitle.isClickable = false
            holder.bindingOf.emptyTitle.alpha = 0.5f
            holder.bindingOf.hint.isClickable = false
            holder.bindingOf.hint.alpha = 0.5f
        } else {
            holder.bindingOf.emptyTitle.isClickable = true
            holder.bindingOf.emptyTitle.alpha = 1f
            holder.bindingOf.hint.isClickable = true
            holder.bindingOf.hint.alpha = 1f
        }
    }
}
