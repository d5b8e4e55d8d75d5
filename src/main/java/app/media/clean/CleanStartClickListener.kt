/*
 * Handles a tap on the clean start control. When the shared selection has items, it logs a click
 * tagged with a page label picked from the view model's selected index, then asks the screen's tab
 * factory to show a confirmation dialog for the selected list. Confirming logs a second click,
 * shows loading, stops outside touches from cancelling the screen, and stores a
 * NewsImageItemBinding as the screen's pending action before running it. Cancelling only logs a
 * click. Each callback reads the index again when it fires, so a mode change while the dialog is
 * open changes the logged label.
 */
package app.media.clean

import android.view.View
import app.analytics.EventTracker
import app.security.crypto.Base64Decryptor
import app.selection.model.SelectionStore
import app.security.crypto.StringDecoder

class CleanStartClickListener(private val screen: CleanScreen) : View.OnClickListener {

    override fun onClick(view: View) {
        val selectedList = SelectionStore.instance.selected
        // An empty selection ends the tap with no event and no dialog.
        if (selectedList.isEmpty()) return
        val scene = screen.viewModel.selectedIndex
        // Page label depends on the current select mode
        val sourcePage = when (scene) {
            // Indexes 2 and 4 each get their own decoded label, and any other index, such as 0 or
            // 3, falls through to the Base64 label.
            2 -> StringDecoder.KeyedByteDecoder.StringDecoder.decode(
                byteArrayOf(), 190
            )
            4 -> StringDecoder.KeyedByteDecoder.StringDecoder.decode(
                byteArrayOf(), 41
            )
            else -> Base64Decryptor.decryptBase64(byteArrayOf(), 207)
        }
        EventTracker.recordClick(Base64Decryptor.decryptBase64(byteArrayOf(), 202), sourcePage)
        val factory = screen.tabFactory
        // With no tab factory the click is still logged, but no dialog appears and no work starts.
        if (factory != null) {
            val host = screen.requireActivity()
            // Cancel-on-touch-outside is turned off before the action runs, so a stray touch
            // cannot dismiss the loading state mid-work.
            val onConfirmed = {
                val scene2 = screen.viewModel.selectedIndex
                val pageBySceneId = when (scene2) {
                    2 -> StringDecoder.KeyedByteDecoder.StringDecoder.decode(
                        byteArrayOf(), 190
                    )
                    4 -> StringDecoder.KeyedByteDecoder.StringDecoder.decode(
                        byteArrayOf(), 41
                    )
                    else -> Base64Decryptor.decryptBase64(byteArrayOf(), 207)
                }
                EventTracker.recordClick(
                    Base64Decryptor.decryptBase64(
                        byteArrayOf(), 40
                    ), pageBySceneId
                )
                screen.showLoading(StringDecoder.KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 195))
                screen.setCancelOnTouchOutside(false)
                val pending = NewsImageItemBinding(screen)
                screen.pendingAction = pending
                pending.run()
            }
            val onCanceled = {
                val scene2 = screen.viewModel.selectedIndex
                val pageBySceneId = when (scene2) {
                    2 -> StringDecoder.KeyedByteDecoder.StringDecoder.decode(
                        byteArrayOf(), 190
                    )
                    4 -> StringDecoder.KeyedByteDecoder.StringDecoder.decode(
                        byteArrayOf(), 41
                    )
                    else -> Base64Decryptor.decryptBase64(byteArrayOf(), 207)
                }
                EventTracker.recordClick(
                    StringDecoder.KeyedByteDecoder.StringDecoder.decode(
                        byteArrayOf(), 63
                    ), pageBySceneId
                )
            }
            // The host comes from requireActivity, which throws if the screen is no longer
            // attached when the tap arrives.
            factory.showConfirmDialog(
                host, selectedList, onConfirmed, onCanceled,
                Base64Decryptor.decryptBase64(byteArrayOf(), 252)
            )
        }
    }
}
