/*
 * Sets up the close-news item when an EasyPopup passes back its view. A click on the item logs a
 * message and calls ooOoo0 on the popup. It then shows a dialog whose positive button runs a
 * PopupViewModel for the fragment and whose negative button uses NegativeButtonListener.INSTANCE.
 */
package app.lock.battery

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.lifecycle.R
import app.scenes.lock.help.ConfigLoader
import app.security.crypto.Base64Decryptor
import com.tz.scenes.impl.ui.lock.v.popup.EasyPopup
import app.security.crypto.StringDecoder

class NewsCloseInitializer(private val fragment: BatteryChargeFragment) : EasyPopup.ooO0o0oO {



    override fun ooO0o0oO(
        view: View,
        popup: EasyPopup
    ) {
        // The cast throws if the view is missing or is not a TextView.
        val closeNewsView = view.findViewById<View>(R.id.pw_item_close_news) as TextView
        closeNewsView.text = StringDecoder.decode(byteArrayOf(), 73)
        closeNewsView.setOnClickListener{
            val config = ConfigLoader.loadConfig()
            // A hidden string, decoded like every other one
            val bs = byteArrayOf()
            config.log(StringDecoder.decode(bs, 163))
            popup.ooOoo0()
            // requireContext throws if the fragment is detached at click time.
            val builder = AlertDialog.Builder(fragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)

            // 设置对话框的标题
            builder.setTitle(StringDecoder.decode(byteArrayOf(), 42))

            // 设置对话框的内容
            builder.setMessage(Base64Decryptor.decryptBase64(byteArrayOf(), 73))

            // 设置 positive 按钮
            builder.setPositiveButton(Base64Decryptor.decryptBase64(byteArrayOf(), 249), PopupViewModel(fragment))

            // 设置 negative 按钮
            builder.setNegativeButton(StringDecoder.decode(byteArrayOf(), 117), NegativeButtonListener.INSTANCE)

            val dialog = builder.create()
            // 显示对话框
            dialog.show()
            // getButton returns null until the dialog has been shown, so the colours are set after
            // show().
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
        }
    }
}
