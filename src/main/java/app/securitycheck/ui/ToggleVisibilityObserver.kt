/*
 * Observes a value for a SecurityCheckFragment and makes its status text visible when
 * ValueMatcher.isTrue accepts the value. The value is cast to Boolean?, so a non-Boolean value
 * throws ClassCastException, while null passes through.
 */
package app.securitycheck.ui

import android.view.View
import app.security.crypto.StringDecoder as ValueMatcher
import androidx.lifecycle.Observer as o0O0OO0O

class ToggleVisibilityObserver<T>(val binding: SecurityCheckFragment) :
    o0O0OO0O<T> {
    override fun onChanged(value: T) {
        if (ValueMatcher.isTrue(byteArrayOf(), 35, value as Boolean?)) {
            binding.binding.statusLayout.statusText.visibility = View.VISIBLE
        } else if (binding.binding.statusLayout.statusText.visibility ==
            View.VISIBLE
        ) {
            binding.binding.statusLayout.statusView.visibility = View.INVISIBLE
        }
    }
}
