/*
 * Second step of the click flow. On the main thread it closes the loading dialog and shows a
 * confirm fragment for the selected items. It then applies those items to the recycled store and
 * posts a true flag on the event bus. The step resumes with true only after that block has run.
 */
package com.vellafen.gallery

import androidx.lifecycle.lifecycleScope
import app.security.crypto.StringDecoder as ByteTextDecoder
import app.gallery.common.BooleanFlag
import app.gallery.data.entity.MediaItem
import app.player.dialog.RecycledConfirmFragment
import app.gallery.recycle.RecycledItemStore as RecycledItemManager
import app.security.crypto.StringDecoder as ByteStrings
import com.dn.vi.app.base.helper.StepRunner
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class RecycledDismissTask(
    val outer: RecycledActivityClickListener,
    val recItems: List<MediaItem>
) : StepRunner.StepTask() {
    @Override
    override suspend fun invoke(): Any {
        return suspendCoroutine { continuation ->
                val stepContinuation = StepRunner.StepContinuation(continuation)
                // The dialog and fragment calls need the main thread. The continuation is resumed
                // only from inside this launched block, so the step stays suspended until the
                // block runs.
                outer.target.lifecycleScope.launch(Dispatchers.Main) {
                    val activity = outer.target;
                    if (activity.loadingDialog.isShowing) {
                        activity.loadingDialog.dismiss();
                    }
                    // The fragment gets a fresh ArrayList holding the same items, not the recItems
                    // list itself.
                    val params = java.util.ArrayList<MediaItem>()
                    params.addAll(recItems);
                    val dialog = RecycledConfirmFragment()
                    dialog.updateItems(params, ByteStrings.decode(byteArrayOf(), 247))
                    val fm = activity.supportFragmentManager
                    dialog.show(fm, ByteTextDecoder.decode(byteArrayOf(), 34))

                    // This runs right after show() without waiting for any choice made in the
                    // fragment. The items are therefore applied to the store whether or not the
                    // user confirms.
                    RecycledItemManager.instance.applyItems(recItems, true)
                    EventBus.getDefault().post(BooleanFlag(true))

                    // Returning true here lets the runner finish, because this is the last step
                    // that was added.
                    stepContinuation.resume(true);
                }

        };
    }
}
