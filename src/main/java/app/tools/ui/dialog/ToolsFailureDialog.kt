/*
 * Shows a cancelable dialog built from an inflated layout, whose button closes it.
 */
package app.tools.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.vellafen.sceneslib.R

object ToolsFailureDialog {
    @JvmStatic
    fun show(context: Context) {
        val layout = R.layout.cleanupx_open_tools_failure
        val view = View.inflate(context, layout, null)
        // The cast throws if the view with this id is not a Button.
        val button = view.findViewById<View>(R.id.button) as Button
        val dialog = AlertDialog.Builder(context).apply {
            setView(view)
            setCancelable(true)
        }.show()
        // The listener is attached after show() so that the lambda can capture the returned
        // dialog.
        button.setOnClickListener {
            dialog.cancel()
        }
    }
}
