package app.scenes.landing.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.media.download.ResultCallback

/**
 * The default content a scene shows while it runs (scenes with their own scan page show that
 * instead): it has nothing to wait for, so it tells [listener] once, when it is first shown,
 * that it is done.
 */
class LandingCallbackFragment : Fragment() {

    @JvmField
    var listener: ResultCallback<Boolean>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context)
    }

    override fun onResume() {
        super.onResume()
        val callback = listener ?: return
        listener = null
        callback.accept(true)
    }
}
