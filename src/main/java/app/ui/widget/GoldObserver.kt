/*
 * Casts each value to AnimatorEvent, so any other type throws, and shows its name in goldView only
 * when isNamed.
 */
package app.ui.widget

import androidx.lifecycle.Observer
import app.ui.animation.wrapper.AnimatorEvent

class GoldObserver<T>(val owner: GoldBindingLambda) : Observer<T> {
    override fun onChanged(value: T) {
        val event = value as AnimatorEvent
        if (event.isNamed) {
            owner.goldView.myselfGold.text = event.name.toString() + ""
        }
    }
}
