package app.media.clean

import app.util.common.helper.CallHelper
import com.vellafen.module.cyleLor.VideoCleanFragment
import androidx.lifecycle.Observer as o0O0OO0O

class VideoCleanObserver<T>(val fragment: VideoCleanFragment) : o0O0OO0O<T> {
    override fun onChanged(t: T) {
        if ((t as List<*>).isEmpty()) {
            CallHelper.setVisibleAnimated(byteArrayOf(), 203, VideoCleanFragment.getBinding(fragment).emptyView, false)
            CallHelper.setAlphaAnimated(byteArrayOf(), 36, VideoCleanFragment.getBinding(fragment).emptyView, 0.5f)
            VideoCleanFragment.getBinding(fragment).actionView.isClickable = false
            CallHelper.setAlphaAnimated(byteArrayOf(), 249, VideoCleanFragment.getBinding(fragment).actionView, 0.5f)
        } else {
            CallHelper.setVisibleAnimated(byteArrayOf(), 58, VideoCleanFragment.getBinding(fragment).emptyView, true)
            CallHelper.setAlphaAnimated(byteArrayOf(), 184, VideoCleanFragment.getBinding(fragment).emptyView, 1.0f)
            CallHelper.setVisibleAnimated(byteArrayOf(), 234, VideoCleanFragment.getBinding(fragment).actionView, true)
            CallHelper.setAlphaAnimated(byteArrayOf(), 65, VideoCleanFragment.getBinding(fragment).actionView, 1.0f)
        }
    }
}
