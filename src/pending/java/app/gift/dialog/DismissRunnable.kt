/*
 * When run, calls dismissWithCode(-2) and then dismisses the dialog allowing state loss.
 */
package app.gift.dialog

class DismissRunnable(private val fragment: AwardSuccessDialog) : Runnable {

    override fun run() {

        fragment.dismissWithCode(-2)

        fragment.dismissAllowingStateLoss()
    }
}
