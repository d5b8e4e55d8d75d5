package app.cleanup.appsize.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.R

// Refreshes the use-frequency page's list when the manager's search text changes.
class FragmentRefreshObserver(val fragment: AppUsageFragment) : Observer<String> {
    override fun onChanged(value: String?) {
        fragment.view?.findViewById<RecyclerView>(R.id.rv_appList)?.adapter?.notifyDataSetChanged()
    }
}
