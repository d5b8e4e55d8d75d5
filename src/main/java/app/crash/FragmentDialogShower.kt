/*
 * Shows a fragment through a FragmentDialogTransaction on the given manager and logs the fragment
 * and container id beforehand. A fragment that is already added is shown again. Otherwise it is
 * added to container id, under the tag or with no tag. The transaction is committed in every case.
 */
package app.crash

import android.util.Log
import androidx.fragment.app.Fragment
import app.security.crypto.StringDecoder as ByteStringDecoder
import app.security.crypto.StringDecoder
import shared.ui.fragment.FragmentDialogTransaction
import androidx.fragment.app.FragmentManager as FragmentManagerCompat

object FragmentDialogShower {
    fun showFragment(
        fm: FragmentManagerCompat,
        fragment: Fragment,
        id: Int,
        tag: String
    ) {
        Log.i(
            ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 30),
            ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 191) + fragment + ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 205) + id
        )
        Log.i(
            ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 89),
            ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(), 173) + fragment + StringDecoder.decode(
                byteArrayOf(), 234
            ) + id
        )

        val transaction = FragmentDialogTransaction(fm)
        // An added fragment is only shown, since adding the same instance a second time is
        // rejected by the fragment manager.
        if (fragment.isAdded) {
            transaction.showExisting(fragment)
        } else if (tag.isEmpty()) {
            transaction.addFragment(id, fragment, null)
        } else {
            transaction.addFragment(id, fragment, tag)
        }
        transaction.commit()
    }


}
