/*
 * Checks the code typed into the dialog when its positive button is pressed and, on a match,
 * records the unlock and opens the console. The owning PropsDialogTask supplies the store, the
 * preference key and the fragment launch. The expected code includes the current date, formatted
 * in the default locale, so it changes as the date changes.
 */
package app.console.props

import android.content.DialogInterface
import android.widget.EditText
import app.security.crypto.Base64Decryptor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.experimental.xor

class Callback2(
    private val owner: PropsDialogTask,
    private val inputField: EditText
) : DialogInterface.OnClickListener {

    /**
     * The text is read before the field is cleared, so a dialog reopened later starts empty while
     * the comparison still uses what was typed.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        val userInput = inputField.text.toString()
        dialog.dismiss()
        inputField.setText("")

        val sdf =
            SimpleDateFormat(Base64Decryptor.decryptBase64(byteArrayOf(), 144), Locale.getDefault())
        val dateStr = sdf.format(Date())

        val key = byteArrayOf().apply {
            for (i in 8 downTo 1) {
                this[i] = this[i] xor this[i - 1]
            }
        }.apply {
            this[0] = (this[0].toInt() xor 123).toByte()
        }

        // The expected code is a decoded prefix, the formatted current date and a decoded suffix
        val expected = String(key, Charsets.UTF_8) + dateStr +
                String(byteArrayOf(123).apply { this[0] = (this[0].toInt() xor 77).toByte() }, Charsets.UTF_8)

        // On a match the flag is written under the owner's key, so later runs of PropsDialogTask
        // skip the dialog and open the fragment directly. A mismatch does nothing beyond
        // dismissing the dialog.
        if (userInput == expected) {
            owner.store.encode(owner.prefKey, true)
            owner.showDialogFragment()
        }
    }
}
