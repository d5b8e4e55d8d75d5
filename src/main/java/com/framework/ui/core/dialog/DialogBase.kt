package com.framework.ui.core.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Base of the small framework dialogs: a DialogFragment whose view is the binding made by
 * [createBinding], whose window is [getDialogWidth] × [getDialogHeight] with the background from
 * [createBackground]; [onShown] runs once the window is set up.
 */
abstract class DialogBase : DialogFragment() {

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding

    open fun createBackground(): Drawable? = null

    open fun onShown() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createBinding(inflater, container).root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            createBackground()?.let { window.setBackgroundDrawable(it) }
            window.setLayout(getDialogWidth(), getDialogHeight())
        }
        onShown()
    }
}
