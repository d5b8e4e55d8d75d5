/*
 * Maps a Boolean LiveData onto the visibility of the loading text, and supplies a suspend block
 * that waits 200 ms and then sets the view model's progress to 100.
 */
package app.networktest.taskdata

import android.view.View
import androidx.lifecycle.Observer
import core.guard.reflect.impl.EncodedCalls as StringHelper
import kotlinx.coroutines.delay

internal val NetworkTestViewModel.progressCompleteBlock: suspend () -> Boolean
    get() = {
        delay(200)
        progress.value = 100f
        true
    }

class LoadingObserver<T>(val binding: NetworkTestFragment) : Observer<T> {
    override fun onChanged(t: T?) {
        // A value that is not a Boolean throws ClassCastException here, while null is passed on to
        // the flag check.
        val result = t as Boolean?
        if (StringHelper.checkFlag(byteArrayOf(-77, -57), 218, result)) {
            binding.binding.loadingLayout.loadingText.visibility = View.VISIBLE
        } else {
            if (binding.binding.loadingLayout.loadingText.visibility == View.VISIBLE) {
                binding.binding.loadingLayout.root.visibility = View.INVISIBLE
            }
        }
    }
}
