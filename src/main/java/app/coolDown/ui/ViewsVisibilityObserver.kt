package app.coolDown.ui

import android.view.View
import androidx.lifecycle.Observer

// Shows the tip text when the ad has loaded; otherwise hides the content layout while the tip is shown.
class ViewsVisibilityObserver<T>(private val fragment: CoolDownFragment) : Observer<T> {

    override fun onChanged(value: T) {
        if (value == true) {
            fragment.binding.contentLayout.tipText.visibility = View.VISIBLE
        } else if (fragment.binding.contentLayout.tipText.visibility == View.VISIBLE) {
            fragment.binding.contentLayout.root.visibility = View.INVISIBLE
        }
    }
}
