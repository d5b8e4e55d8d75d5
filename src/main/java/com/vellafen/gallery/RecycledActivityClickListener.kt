/*
 * Handles a click on the recycled-items screen and runs two steps in a set order. It first picks
 * the selected items from the activity and shows the loading dialog with a decoded message. The
 * dialog gets a key listener and ignores touches outside it. A StepRunner then runs the load step
 * and the dismiss step one after the other inside the activity's lifecycle scope.
 */
package com.vellafen.gallery

import al.bzz.fb.RecycledActivity
import al.bzz.fb.RecycledActivity.Companion.pickItemsByType
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.security.crypto.StringDecoder as ByteTextDecoder
import app.core.base.ui.DialogKeyListener as LoadingKeyListener
import com.dn.vi.app.base.helper.StepRunner
import kotlinx.coroutines.launch

class RecycledActivityClickListener (
    target : RecycledActivity
) : View.OnClickListener{
    val target = target
    override fun onClick(v: View?) {
        val selectedItems = target.pickItemsByType();
        target.loadingDialog.message = ByteTextDecoder.decode(byteArrayOf(),164);
        // The dialog is shown only when it is not already visible, so a second click reuses the
        // dialog that is already open.
        if (!target.loadingDialog.isShowing) {
            target.loadingDialog.show();
        }

        target.loadingDialog.setOnKeyListener(LoadingKeyListener);
        target.loadingDialog.setCanceledOnTouchOutside(false);
        val mainScope = target.lifecycleScope;

        val runner = StepRunner(null)
        // Both steps get this listener so they can reach the activity's dialog, scope and fragment
        // manager, plus the same selected list.
        val loadTask  = RecycledLoadTask( this,selectedItems);

        runner.addStep(loadTask);
        val task2  = RecycledDismissTask(this,selectedItems);

        runner.addStep(task2);
        // The steps run one after another inside the activity's scope
        mainScope.launch {
            runner.run()
        }
    }
}
