package app.base.ui.dialog.binding

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/*
 * Base of the dialogs built on a binding: the subclass inflates its binding and gives the window's size, gravity
 * and background; setResult keeps the code the dialog ends with.
 */
abstract class BaseBindingDialogFragment : DialogFragment() {
    var resultCode: Int = 0
        private set

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getWidth(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun getHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    open fun getGravity(): Int = Gravity.CENTER

    open fun getBackground(): Drawable? = null

    open fun onPrepareAnimation() {}

    fun setResult(code: Int) {
        resultCode = code
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createBinding(inflater, container).root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setLayout(getWidth(), getHeight())
            window.setGravity(getGravity())
            window.setBackgroundDrawable(getBackground())
        }
        onPrepareAnimation()
    }
}
