/*
 * Observes a Boolean: true marks the fragment model's ad load as ended and shows the tip text,
 * while false or null hides the content root only if the tip is visible.
 */
package app.networkcheck

import android.view.View
import androidx.lifecycle.Observer

class Callback2<T1>(private val fragment: NetworkCheckFragment2) : Observer<Boolean> {

    override fun onChanged(it: Boolean?) {
        if (it == true) {
            fragment.networkModel.adLoadEnded = true
            fragment.binding.contentBinding.tipText.visibility = View.VISIBLE
        } else {
            if (fragment.binding.contentBinding.tipText.visibility == View.VISIBLE) {
                fragment.binding.contentBinding.root.visibility = View.INVISIBLE
            }
        }
    }
}
