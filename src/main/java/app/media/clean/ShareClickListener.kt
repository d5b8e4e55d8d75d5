/*
 * Shares one selected media item through the system chooser. A selection of two or more items
 * posts a toast and stops. For a single item, its content URI goes into the intent extra when it
 * has one. Otherwise its path is turned into a URI, through FileProvider on API 24 and above or
 * Uri.fromFile below that. Both paths show a tab label for the current index before the intent is
 * built.
 */
package app.media.clean

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.di.component.AppComponentHolder
import app.fileuri.TabLabels
import app.security.crypto.Base64Decryptor
import app.selection.model.SelectionStore
import app.ui.toast.ToastUtil
import java.io.File
import androidx.core.content.FileProvider as keet
import app.security.crypto.StringDecoder

class ShareClickListener(private val screen: HomeTabsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val selectedList = SelectionStore.instance.selected
        if (selectedList.isEmpty()) return
        // Only single-item sharing is done, so two items already get the toast and no intent.
        if (selectedList.size > 1) {
            ToastUtil.postToast(
                StringDecoder.KeyedByteDecoder.StringDecoder.decode(
                    byteArrayOf(), 40
                )
            )
            return
        }
        val first = selectedList[0]
        val contentUri = first.contentUri
        if (contentUri != null) {
            TabLabels.showLabel(screen.viewModel.selectedIndex)
            val host: Context = screen.requireActivity()
            val intent = Intent(Base64Decryptor.decryptBase64(byteArrayOf(), 163))
            intent.putExtra(Base64Decryptor.decryptBase64(byteArrayOf(), 77), contentUri)
            intent.setType(StringDecoder.KeyedByteDecoder.StringDecoder.decode(byteArrayOf(), 205))
            host.startActivity(
                Intent.createChooser(
                    intent,
                    Base64Decryptor.decryptBase64(byteArrayOf(), 230)
                )
            )
        } else {
            TabLabels.showLabel(screen.viewModel.selectedIndex)
            val host: Context = screen.requireActivity()
            val file = File(first.path)
            // A path whose file no longer exists ends silently, after the tab label has already
            // been shown.
            if (file.exists()) {
                val intent = Intent(Base64Decryptor.decryptBase64(byteArrayOf(), 212))
                val key = Base64Decryptor.decryptBase64(byteArrayOf(), 170)
                val uri = if (Build.VERSION.SDK_INT >= 24) {
                    keet.getUriForFile(
                        AppComponentHolder.baseAppComponent.appContext(),
                        StringDecoder.KeyedByteDecoder.StringDecoder.decode(
                            byteArrayOf(), 120
                        ), file
                    )
                } else {
                    Uri.fromFile(file)
                }
                intent.putExtra(key, uri)
                intent.setType(Base64Decryptor.decryptBase64(byteArrayOf(), 59))
                host.startActivity(
                    Intent.createChooser(
                        intent,
                        Base64Decryptor.decryptBase64(byteArrayOf(), 223)
                    )
                )
            }
        }
    }
}
