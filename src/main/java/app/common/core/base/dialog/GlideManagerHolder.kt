/*
 * The fragment's standard onCreateView calls the two-argument abstract one and shows its binding's
 * root. onViewCreated then calls onLoadComplete. onStart, once the dialog is showing, sizes the
 * material sheet container to expandedHeight and sets its behaviour's peekHeight.
 */
package app.common.core.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the bottom sheets (album, video): the subclass makes its binding in [onCreateView] and gives
 * the sheet's peek and expanded heights; [onLoadComplete] runs once the sheet's view is made.
 */
abstract class GlideManagerHolder : BottomSheetDialogFragment() {

    abstract val peekHeight: Int

    abstract val expandedHeight: Int

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun onLoadComplete()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return onCreateView(inflater, container).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onLoadComplete()
    }

    override fun onStart() {
        super.onStart()
        // If the dialog is not a BottomSheetDialog or has no sheet container, the heights are left
        // as they are.
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        // Reassigning the modified params makes the container request a new layout with the new
        // height.
        sheet.layoutParams = sheet.layoutParams.apply { height = expandedHeight }
        BottomSheetBehavior.from(sheet).peekHeight = peekHeight
    }

    fun showDialog(manager: FragmentManager, tag: String?) {
        show(manager, tag)
    }
}
