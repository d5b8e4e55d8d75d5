/*
 * Observes a Boolean visibility signal for the envelope text of an EnvelopeTestFragment. A true
 * value records textShown in the view model and shows the text view. A false value leaves the text
 * view as it is and only hides the overlay view when the text is visible.
 */
package app.envelope.callbacks

import android.view.View
import app.observer.Observer
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment

class EnvelopeVisibilityObserver<T>(
    val fragment: EnvelopeTestFragment
) : Observer<Boolean> {


    override fun onChanged(visible: Boolean) {
        if (visible) {
            // Only set on true; a false value never clears textShown here.
            fragment.viewModel.textShown = true
            fragment.binding.envelopeLayout.textView.apply {
                visibility = View.VISIBLE
            }
        } else {
            fragment.binding.envelopeLayout.textView.apply {

                // While the text is showing, the overlay view of the same layout is hidden
                if (visibility == View.VISIBLE) {
                    fragment.binding.envelopeLayout.apply {
                        overlayView.apply {
                            // INVISIBLE keeps the overlay's layout space, so neighbouring views do
                            // not shift.
                            visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }
    }
}
