/*
 * A Runnable that copies the CountdownDialog's goldAmount into its binding's gold view.
 */
package app.gift.dialog

class SetGoldNumTask(private val presenter: CountdownDialog) : Runnable {
    override fun run() {
        presenter.binding.goldView.setGoldNum(presenter.goldAmount)
    }
}
