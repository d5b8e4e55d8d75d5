/*
 * Confirm dialog driven by a DialogBean that newInstance stores on the fragment; onCreateView
 * inflates the layout, copies the bean's four texts into it and wires each button to its lambda.
 * The bean is the only input, so it must be set before the view is created.
 */
package com.vellafen.module.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.mandroidtwo.igctsfun.R

/**
 * Confirm dialog of the cleaner pages: a title, a message and two buttons; each button runs its action
 * and closes the dialog.
 */
class NormalDialogFragment : DialogFragment() {

    /**
     * Held only as a field, not in the arguments Bundle, so an instance the system recreates
     * through the no-arg constructor starts with it null.
     */
    var dialogBean: DialogBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.cleanup_dialog_normal, container, false)
        // With no bean, the inflated layout is returned unfilled and neither button gets a
        // listener.
        val bean = dialogBean ?: return root
        root.findViewById<TextView>(R.id.dialog_title).text = bean.title
        root.findViewById<TextView>(R.id.dialog_message).text = bean.message
        root.findViewById<TextView>(R.id.dialog_confirm).apply {
            text = bean.confirmText
            setOnClickListener {
                bean.onConfirm()
                // The action runs before the dismiss; dismissAllowingStateLoss avoids the
                // exception a plain dismiss throws once the host's state has been saved.
                dismissAllowingStateLoss()
            }
        }
        root.findViewById<TextView>(R.id.dialog_cancel).apply {
            text = bean.cancelText
            setOnClickListener {
                bean.onCancel()
                dismissAllowingStateLoss()
            }
        }
        return root
    }

    class DialogBean(
        val title: String,
        val message: CharSequence,
        val confirmText: String,
        val cancelText: String,
        val onConfirm: () -> Unit,
        val onCancel: () -> Unit
    )

    companion object {
        fun newInstance(bean: DialogBean): NormalDialogFragment = NormalDialogFragment().apply {
            dialogBean = bean
        }
    }
}
