/*
 * Base for non-cancelable gift dialogs built on data binding. Subclasses supply createBinding, and
 * onCreateView stores its result in binding before returning it, so binding is readable only after
 * view creation. onStart dims whatever is behind the transparent window, and onDestroyView calls
 * the releaseResources hook. show displays the dialog only when ProgressTracker reports remaining
 * progress and UpdateScheduler is enabled.
 */
package app.gift.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.award.info.ProgressTracker
import app.library.ui.base.dialog.BaseDialogFragment
import app.library.ui.base.util.size.DialogDimensions
import app.sync.UpdateScheduler

abstract class BaseBindingDialog<T : ViewDataBinding> : BaseDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    override fun getWidth() = DialogDimensions.width()
    override fun getHeight() = DialogDimensions.height()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Cancel and outside touches are disabled, and key events go to BackKeyListener instead.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
        return createBinding(inflater, container).also {
            binding = it
        }
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        // Dims the content behind the dialog to 0.8; the attributes are assigned back so the
        // window applies the change.
        params?.dimAmount = 0.8f
        window?.attributes = params
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }

    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun releaseResources() {

    }

    override fun show(manager: FragmentManager, tag: String?) {
        val tracker = ProgressTracker.getInstance()
        tracker.ensureState()
        val cur = tracker.currentState
        // Shown only while progress remains and the scheduler is open
        if (cur.minValue - cur.value > 0f && UpdateScheduler.enabled) {
            // For example, minValue 10 and value 7 give 3, so the dialog shows; a value of 10 or
            // more gives zero or less, and the call is skipped without notice.
            super.show(manager, tag)
        }
    }
}
