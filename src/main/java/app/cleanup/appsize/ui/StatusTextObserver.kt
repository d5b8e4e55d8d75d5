/*
 * Shows or hides the owner's uninstall-size text whenever the observed value changes, judging the
 * view model's current message rather than the delivered value: the text becomes visible with that
 * message only when it is non-empty and matches neither decoded token, otherwise it is hidden.
 */
package app.cleanup.appsize.ui

import android.view.View
import androidx.lifecycle.Observer
import app.manager.AppManagerActivity
import app.security.crypto.StringDecoder
import app.util.IntParser

class StatusTextObserver(
    val owner: AppManagerActivity
) : Observer<String?> {

    override fun onChanged(value: String?) {
        with(AppManagerActivity.getViewModel(owner)) {

            val notEmpty =
                !IntParser.textEquals(message.value, "", false)

            // The !! means message.value must be non-null here; a null message throws before the
            // visibility is touched.
            val isEmptyQuery =
                message.value?.let {
                    IntParser.matchesToken(
                        text = it,
                        token = StringDecoder.decode(ByteArray(0), 149),
                        ignoreCase = false,
                        flags = 2
                    )
                }!!

            val nonQuery =
                notEmpty and !isEmptyQuery

            val isSingleToken =
                message.value?.let {
                    IntParser.matchesToken(
                        text = it,
                        token = StringDecoder.decode(byteArrayOf(18, 63), 58),
                        ignoreCase = false,
                        flags = 2
                    )
                }!!

            // The label is shown only for a non-empty value that passes both token checks.
            if (nonQuery and !isSingleToken) {
                // Visibility is set before the text, and the text shown is the view model's
                // message itself, not the observed value.
                AppManagerActivity.getUninstallSizeText(owner).visibility = View.VISIBLE
                AppManagerActivity.getUninstallSizeText(owner).text = message.value
            } else {
                AppManagerActivity.getUninstallSizeText(owner).visibility = View.GONE
            }
        }
    }
}
