/*
 * Handles the confirm button of PermissionDialogFragment: it starts an activity for a decoded
 * action, with a data URI built from a decoded scheme and this app's package name, logs an event,
 * then dismisses the dialog.
 */
package app.permission.dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import app.context.AppContext
import app.drawing.shape.storage.EventReporter
import app.security.crypto.StringDecoder as ByteDecoder

/**
 * 确认按钮点击监听器
 * 启动与本应用包名相关的页面并关闭弹窗
 */
class ConfirmClickListener(
    private val fragment: PermissionDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(ByteDecoder.decode(byteArrayOf(), 71))
        // The activity is started from AppContext.context rather than from the fragment, so the
        // intent is flagged to open in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = Uri.fromParts(ByteDecoder.decode(byteArrayOf(), 57), AppContext.getApplication().packageName, null)
        intent.data = uri
        AppContext.context.startActivity(intent)
        
        // eventTag!! throws if the tag is null, and the dialog is dismissed only after the event
        // is logged.
        EventReporter.shared.logEventWithExtra(
            fragment.eventTag!!,
            ByteDecoder.decode(byteArrayOf(), 59)
        )
        fragment.dismiss()
    }
}
