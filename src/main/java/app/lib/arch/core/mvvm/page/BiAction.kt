package app.lib.arch.core.mvvm.page

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

// Base page fragment (shown in a container or as a dialog): its view comes from inflateBinding,
// onViewReady runs once the view exists, onFirstVisible once the page is first resumed and shown.
abstract class BiAction : DialogFragment() {

    private var firstVisibleDone = false

    /** Calls onFirstVisible the first time the page is resumed and not hidden. */
    val visibilityRunnable = Runnable {
        if (!firstVisibleDone && isResumed && !isHidden) {
            firstVisibleDone = true
            onFirstVisible()
        }
    }

    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    override fun onResume() {
        super.onResume()
        visibilityRunnable.run()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogDismissed()
    }

    open fun onViewReady() {}

    open fun onFirstVisible() {}

    open fun onDialogDismissed() {}

    open fun onCleanup() {}
}
