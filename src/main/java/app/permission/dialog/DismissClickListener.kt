/*
 * Handles the close button of PermissionDialogFragment: it logs an event under the fragment's
 * eventTag, which must be non-null, then dismisses the dialog.
 */
package app.permission.dialog

import android.view.View
import app.drawing.shape.storage.EventReporter
import app.security.crypto.StringDecoder as ByteDecoder

/**
 * 关闭按钮点击监听器
 * 关闭弹窗
 */
class DismissClickListener(
    private val fragment: PermissionDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventReporter.shared.logEventWithExtra(
            fragment.eventTag!!,
            ByteDecoder.decode(byteArrayOf(), 80)
        )
        fragment.dismiss()
    }
}
