package app.cleanup.appsize.ui

import androidx.lifecycle.Observer

// Search-text observer of the use-frequency page; the page keeps its list and sort private.
class FragmentRefreshObserver(val fragment: AppUsageFragment) : Observer<String> {
    override fun onChanged(value: String?) {
    }
}
