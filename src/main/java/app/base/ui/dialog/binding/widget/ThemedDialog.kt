package app.base.ui.dialog.binding.widget

import android.app.Dialog
import android.content.Context

// A plain dialog in the given theme, the window of the binding dialogs.
class ThemedDialog(context: Context?, theme: Int) : Dialog(context!!, theme)
