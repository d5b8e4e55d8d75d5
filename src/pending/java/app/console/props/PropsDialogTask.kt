/*
 * Gates a console fragment behind a code entered in a password dialog. Each run counts up and does
 * nothing before the eighth call or while the activity is destroyed. After that it shows the code
 * dialog until Callback2 stores the unlock flag in MMKV, and from then on runs open
 * ConsoleFragment3 instead. The dialog is built once and reshown when hidden, so its input field
 * and callback persist across runs.
 */
package app.console.props

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.security.crypto.Base64Decryptor
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.security.crypto.StringDecoder

class PropsDialogTask(
    private val activity: FragmentActivity
) : Runnable {

    /**
     * Public together with prefKey so Callback2 writes the unlock flag to the same store and key
     * that run reads.
     */
    val store = MMKV.defaultMMKV()
    /**
     * Never reset, so once it reaches the threshold every later run proceeds.
     */
    private var retryCount = 0
    private val threshold = 8
    private var dialog: AlertDialog? = null
    val prefKey: String = StringDecoder.decode(byteArrayOf(), 87)

    // Acts only from the threshold-th run on: asks for the code until it was accepted once, then opens the fragment
    override fun run() {
        retryCount++
        if (retryCount < threshold) return

        // Checked after counting, so runs made while the activity is destroyed still advance the
        // counter.
        if (activity.isDestroyed) return

        if (!store.decodeBool(prefKey)) {
            if (dialog == null) {
                val inputField = EditText(activity).apply {
                    hint = StringDecoder.decode(byteArrayOf(), 231)
                    inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
                }

                val builder = AlertDialog.Builder(
                    activity,
                    android.R.style.Theme_Material_Light_Dialog
                )
                builder.setMessage(StringDecoder.decode(byteArrayOf(), 80))
                builder.setView(inputField)
                builder.setPositiveButton(
                    StringDecoder.decode(byteArrayOf(), 39),
                    Callback2(this@PropsDialogTask, inputField)
                )

                // show() builds and displays the dialog at once; keeping the reference lets the
                // else branch reshow it rather than build a second one.
                dialog = builder.show()
            } else if (!dialog!!.isShowing) {
                dialog?.show()
            }
        } else {
            showDialogFragment()
        }
    }

    /**
     * Called from run once unlocked and from Callback2 right after a correct code. Each call
     * creates a new ConsoleFragment3 and discards its emitted values through IgnoreResultLambda.
     */
    fun showDialogFragment() {
        ConsoleFragment3()
            .setup(activity.supportFragmentManager, Base64Decryptor.decryptBase64(byteArrayOf(), 177))
            .subscribeBy(onNext = IgnoreResultLambda)
    }
}
