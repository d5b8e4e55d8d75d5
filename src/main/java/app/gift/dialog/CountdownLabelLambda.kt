package app.gift.dialog

import android.view.View

// Shows the remaining count; on the last tick clears it and reveals the content view.
class CountdownLabelLambda(private val fragment: WrongTipsDialog, private val startCount: Long) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {

        val progress: Long = p1 as Long

        fragment.binding.titleText.text = ((startCount - progress) - 1).toString()

        if (progress == (startCount - 1)) {

            fragment.binding.titleText.text = ""

            fragment.binding.contentView.visibility = View.VISIBLE
        }

        return Unit
    }
}
