/*
 * Switches the clean and restore buttons of a VideoCleanFragment between an active and a dimmed
 * look, depending on whether the observed list is empty.
 */
package app.media.clean

import app.support.calls.helper.CallHelper
import com.vellafen.module.cyleLor.VideoCleanFragment
import androidx.lifecycle.Observer as o0O0OO0O

class VideoCleanObserver<T>(val fragment: VideoCleanFragment) : o0O0OO0O<T> {
    override fun onChanged(t: T) {
        // The observed value must be a List, and an empty list hides the clean button and fades
        // both buttons to half alpha.
        if ((t as List<*>).isEmpty()) {
            CallHelper.setVisibleAnimated(byteArrayOf(), 203, fragment.binding.cleanButton, false)
            CallHelper.setAlphaAnimated(byteArrayOf(), 36, fragment.binding.cleanButton, 0.5f)
            // The restore button is made unclickable rather than hidden.
            fragment.binding.restoreButton.isClickable = false
            CallHelper.setAlphaAnimated(byteArrayOf(), 249, fragment.binding.restoreButton, 0.5f)
        } else {
            CallHelper.setVisibleAnimated(byteArrayOf(), 58, fragment.binding.cleanButton, true)
            CallHelper.setAlphaAnimated(byteArrayOf(), 184, fragment.binding.cleanButton, 1.0f)
            // When the list is non-empty, both buttons are shown at full alpha.
            CallHelper.setVisibleAnimated(byteArrayOf(), 234, fragment.binding.restoreButton, true)
            CallHelper.setAlphaAnimated(byteArrayOf(), 65, fragment.binding.restoreButton, 1.0f)
        }
    }
}
