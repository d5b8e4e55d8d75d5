package com.vellafen.gallery

import al.bzz.fb.RecycledActivity
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.security.crypto.StringDecoder as ByteTextDecoder
import com.app.base.activity.LoadingKeyListener
import com.dn.vi.app.base.helper.StepRunner
import kotlinx.coroutines.launch

class RecycledActivityClickListener (
    target : RecycledActivity
) : View.OnClickListener{
    val target = target
    override fun onClick(v: View?) {
        val selectedItems = RecycledActivity.pickItemsByType(target);
        target.loadingDialog.setMessage(ByteTextDecoder.decode(byteArrayOf(),164));
        if (!target.loadingDialog.isShowing) {
            target.loadingDialog.show();
        }

        target.loadingDialog.setOnKeyListener(LoadingKeyListener.INSTANCE);
        target.loadingDialog.setCanceledOnTouchOutside(false);
        val mainScope = target.lifecycleScope;

        val runner = StepRunner(null)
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
