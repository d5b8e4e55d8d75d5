/*
 * Sends a dialog's result through one stream. showForResult shows the dialog and returns the
 * subject, setResult or dispatchResult stores a code, and onDismiss emits the stored code once and
 * then completes. The view comes from the subclass's createBinding and is tied to the view
 * lifecycle before onSetup runs.
 */
package app.core.common.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Base of the start-up dialogs: a DialogFragment whose view is the binding made by [createBinding],
 * [dialogWidth] wide; [showForResult] shows it and emits the result code set with
 * [setResult]/[dispatchResult] when it is dismissed.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Stays 0 when no result is set, so a dismiss without setResult emits 0.
     */
    private var resultCode = 0
    /**
     * A PublishSubject replays nothing, so a caller that subscribes after the dismiss gets only
     * the completion. Once completed, the subject ignores later dismisses.
     */
    private val results = PublishSubject.create<Int>()

    open fun dialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun onSetup() {}

    open fun onDismissed() {}

    fun setResult(code: Int) {
        resultCode = code
    }

    fun dispatchResult(code: Int) = setResult(code)

    fun showForResult(manager: FragmentManager, tag: String): Observable<Int> {
        show(manager, tag)
        return results
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = createBinding(inflater, container)
        binding.setLifecycleOwner(viewLifecycleOwner)
        onSetup()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(dialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
        results.onNext(resultCode)
        results.onComplete()
    }
}
