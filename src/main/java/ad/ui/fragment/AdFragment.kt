/*
 * Hosts a native ad. Factory sets the placement and status callback, the close button gets a click
 * listener, and onViewCreated has AdLoader load the ad into the container. Each result is logged
 * and passed to onStatus, and status ordinals 4, 6 and 7 then close the host page or activity.
 * Placement and onStatus must be set before the view is created, because that is where they are
 * read.
 */
package ad.ui.fragment

import ad.databinding.AdFragmentBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingFragment
import app.base.CoroutineHelper
import app.config.pipeline.AdLoader
import app.media.download.ResultCallback as Callback2
import app.scenes.lock.help.ConfigLoader
import ads.render.nativead.NativeSingleMediaAdRenderer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ui.nativead.container.ContainerFactory

class AdFragment : BaseBindingFragment() {
    companion object {
        @JvmField
        val FACTORY = Factory()

        // Lets the host activity close the page when it can, otherwise finishes the activity.
        fun closeHost(fragment: AdFragment) {
            // Only a host implementing CoroutineHelper closes the page itself. Any other activity
            // falls through to finish(), and a detached fragment with no activity does nothing.
            val host = fragment.activity as? CoroutineHelper
            host?.closePage()
            if (host != null) return
            fragment.activity?.finish()
        }
    }

    private var placement: String = ""
    /**
     * Defaults to NoOpStatusListener so results can be forwarded even when the fragment is not
     * built through Factory.
     */
    var onStatus: Callback2<AdStatus> = NoOpStatusListener

    override fun onBeforeShow() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding = AdFragmentBinding.inflate(inflater, container, false).apply {
        closeButton.setOnClickListener(CloseClickListener(this@AdFragment))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        AdLoader.getInstance().loadAdWithOptions(
            adPlacement = placement,
            activityHost = ContainerFactory.wrap((binding as AdFragmentBinding).adContainer),
            adLogger = this@AdFragment.viewLifecycleOwner,
            viewBinder = NativeSingleMediaAdRenderer()
        ) {
            ConfigLoader.loadConfig().log(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 127) + it)
            // The callback runs before the close check, so onStatus receives closing statuses
            // before the host closes.
            onStatus.accept(it.status)
            when (it.status.ordinal) {
                4 -> closeHost(this)
                6, 7 -> closeHost(this)
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class Factory{
        fun newInstance(placement: String, onStatus: Callback2<AdStatus>): AdFragment {
            return AdFragment().apply {
                arguments = Bundle()
                this.placement = placement
                this.onStatus = onStatus
            }
        }
    }
}
