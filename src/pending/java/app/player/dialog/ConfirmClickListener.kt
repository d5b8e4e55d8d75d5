/*
 * Click handler that opens a decoded page through EventDispatcher's navigator, then dismisses the
 * album dialog.
 */
package app.player.dialog

import android.view.View
import app.config.EventDispatcher
import app.security.crypto.Base64Decryptor

class ConfirmClickListener(private val dialog: AlbumFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.navigator.openPage(Base64Decryptor.decryptBase64(ByteArray(0), 168))
        dialog.dismiss()
    }
}
