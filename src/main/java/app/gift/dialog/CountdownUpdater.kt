package app.gift.dialog

// Shows the remaining count on the close button; on the last tick clears it and enables the button.
class CountdownUpdater(private val fragment: GiftBigDialogFragment, private val startCount: Long) : (Long) -> Unit {

    override fun invoke(progress: Long) {

        fragment.binding.closeButton.text = ((startCount - progress) - 1).toString()

        if (progress == (startCount - 1)) {

            fragment.binding.closeButton.isEnabled = true

            fragment.binding.closeButton.text = ""
        }
    }
}
