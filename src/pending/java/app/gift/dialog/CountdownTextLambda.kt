package app.gift.dialog

import android.view.View

// Shows the remaining count; on the last tick clears it and reveals the countdown layout.
class CountdownTextLambda(private val fragment: AwardSuccessDialog, private val startCount: Long) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {

        val progress: Long = p1 as Long

        fragment.binding.countdownText.text = ((startCount - progress) - 1).toString()

        if (progress == (startCount - 1)) {

            fragment.binding.countdownText.isEnabled = true

            fragment.binding.countdownText.text = ""

            fragment.binding.countdownLayout.visibility = View.VISIBLE
        }

        return Unit
    }
}
