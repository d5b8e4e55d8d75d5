/*
 * Shows a popup scene when the activity-shared view model's config is an ApkUselessPopupScenes:
 * its title, message and button text fill the views, up to four task files fill a four-column
 * grid, and a finger animation points at the action button once it is laid out. Any other config
 * reports false to the callback at once. Tapping the button dispatches an event with the view
 * model's params plus one entry, then reports true. The callback is cleared after each report, so
 * it hears at most one result.
 */
package app.scenes.preapk.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ad.status.PopupViewModel
import app.base.BaseBindingFragment
import app.battery.popup.scenes.ApkUselessPopupScenes
import app.cache.entry.FileInfo
import app.config.EventDispatcher
import app.databinding.NewsTabBinding
import app.media.download.ProgressListener
import com.drakeet.multitype.MultiTypeAdapter as CleanAdapter
import app.security.crypto.StringDecoder as KeyedByteDecoder
import app.security.crypto.StringDecoder
import com.tz.scenes.utils.FingerHelper
import scenes.adapter.PreApkAdapter

class ScenesFragment : BaseBindingFragment() {
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 204)

        /**
         * The callback is stored on the new instance before it is attached, so onViewCreated can
         * report to it.
         */
        fun newInstance(callback: ProgressListener<Fragment, Boolean>) = ScenesFragment().also { it.callback = callback }
    }

    private val viewModelLazy = lazy {
        // Scoped to the activity, so this fragment shares one PopupViewModel, with its config and
        // params, with the activity's other fragments.
        ViewModelProvider(requireActivity()).get(PopupViewModel::class.java)
    }

    val viewModel by viewModelLazy

    private val adapterLazy = lazy {
        CleanAdapter().apply {
            // Only FileInfo items have a binder registered, which matches the task files set on it
            // below.
            register(FileInfo::class, PreApkAdapter())
        }
    }
    private val adapter by adapterLazy

    private val fingerHelperLazy = lazy {
        FingerHelper(
            KeyedByteDecoder.decode(byteArrayOf(), 89),
            StringDecoder.decode(byteArrayOf(), 236),
            true, this
        )
    }

    private val fingerHelper by fingerHelperLazy

    /**
     * Keeps the view added by the finger animation so onDestroyView can remove it from its parent.
     */
    private var fingerOverlay: View? = null

    var callback: ProgressListener<Fragment, Boolean>? = null
    override fun onDestroyView() {
        super.onDestroyView()
        // fingerHelper is lazy, so if the animation never ran this creates it here and passes a
        // null overlay.
        fingerHelper.removeFromParent(fingerOverlay)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        val popup = viewModel.config
        if (popup is ApkUselessPopupScenes) {
            (binding as NewsTabBinding).titleView.text = viewModel.config.getScene().title
            (binding as NewsTabBinding).messageView.text = viewModel.config.getScene().message
            (binding as NewsTabBinding).actionButton.text = viewModel.config.getScene().buttonText

            // 布局完成后显示手指引导动画
            (binding as NewsTabBinding).actionButton.doOnLayout {
                // The layout callback can run after the fragment is hidden, and this check skips
                // adding the overlay then.
                if (isVisible) {
                    fingerOverlay = fingerHelper.addAnimationView(
                        parent = (binding as NewsTabBinding).fingerLayout,
                        fromView = (binding as NewsTabBinding).actionButton,
                        imageSizeDp = 130f
                    )
                }
            }

            val files = popup.getTasks()
            if (files != null) {
                // Attaches the adapter only if the list has none yet.
                if ((binding as NewsTabBinding).recyclerView.adapter == null) {
                    (binding as NewsTabBinding).recyclerView.adapter = adapter
                }
                // Caps the grid at one row of four: six files show the first four, three files
                // show all three.
                val take = if (files.size >= 4) {
                    files.subList(0, 4)
                } else {
                    files
                }
                adapter.items = take
                adapter.notifyDataSetChanged()
            }
        } else {
            // With no ApkUselessPopupScenes there is nothing to show, so false is reported; the
            // layout manager and click listener below are still set.
            callback?.onResult(this, false)
            callback = null
        }
        (binding as NewsTabBinding).recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)

        (binding as NewsTabBinding).actionButton.setOnClickListener {
            val params = viewModel.params.toMutableMap().apply {
                put(StringDecoder.decode(byteArrayOf(), 245), KeyedByteDecoder.decode(byteArrayOf(), 37))
            }
            // A hidden string, decoded like every other one
            val bytes = byteArrayOf()
            val decode = StringDecoder.decode(bytes, 115)
            EventDispatcher.dispatchEvent(decode, params)
            // Repeated taps dispatch the event again, but only the first reports true because the
            // callback is then null.
            callback?.onResult(this, true)
            callback = null
        }
    }

    override fun onBeforeShow() {

    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return NewsTabBinding.inflate(inflater, container, false)
    }
}
