/*
 * Shows SceneTask items in a RecyclerView under a status line, fed by an activity-scoped
 * PopupViewModel. initView logs an event, sets the first status text and asks the view model for
 * scene tasks through a ResultCallbackObserver. It then registers three LiveData observers on the
 * view lifecycle. TaskListObserver fills the shared adapter, StatusTextObserver rewrites the
 * status text when ad-loaded data is true, and CountObserver receives countLiveData. The host sets
 * resultCallback, which is cleared after one delivery.
 */
package app.scenes.task.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import lib.core.arch.ui.page.fragment.BaseFragment as BaseBindingFragment
import app.storage.scan.LogHelper as EventLogger
import com.dalvivia.app.databinding.NfFragmentScenesTaskBinding
import app.cache.entry.SceneTask
import app.ad.status.PopupViewModel
import app.main.core.module.feature.scenes.ui.task.ItemChangedObserver as CountObserver
import scenes.adapter.SceneTaskAdapter
import app.security.crypto.StringDecoder as CheckedCalls
import app.security.crypto.StringDecoder
import app.media.download.ProgressListener as BiCallback
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO

class SceneTaskFragment : BaseBindingFragment<ViewDataBinding>() {

    // 任务列表适配器
    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(SceneTask::class, SceneTaskAdapter())
        }
    }

    // Activity 级共享 ViewModel
    val viewModel: PopupViewModel by lazy {
        ViewModelProvider(requireActivity())[PopupViewModel::class.java]
    }

    /**
     * Set by the host before results arrive; ResultCallbackObserver calls it once with the
     * sceneTasks result and then sets it to null.
     */
    var resultCallback: BiCallback<Fragment, Boolean>? = null

    override fun initView() {
        EventLogger.logEvent(viewModel.popup.sceneName, mapOf(ooO0o0oO.oo000oo0(byteArrayOf(), 186) to StringDecoder.decode(byteArrayOf(), 20)))
        (binding as NfFragmentScenesTaskBinding).statusText.apply {
            val builder = CheckedCalls.newTextBuilder(byteArrayOf(), 182, this)
            val bytes = byteArrayOf()
            // A hidden string, decoded like every other one
            text = builder.append(StringDecoder.decode(bytes, 30)).append(ooO0o0oO.oo000oo0(byteArrayOf(), 108)).toString()
        }
        // The request goes out before the observers below exist, and its result arrives through
        // ResultCallbackObserver rather than LiveData.
        viewModel.sceneTasks(ResultCallbackObserver(this@SceneTaskFragment))
        (binding as NfFragmentScenesTaskBinding).recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Because the observers use viewLifecycleOwner, they stop getting updates after
        // onDestroyView, so they never reach a destroyed view's binding.
        viewModel.adLoadedLiveData.observe(viewLifecycleOwner, StatusTextObserver(this@SceneTaskFragment))
        viewModel.itemsLiveData.observe(viewLifecycleOwner, TaskListObserver(this@SceneTaskFragment))
        viewModel.countLiveData.observe(viewLifecycleOwner, CountObserver(this@SceneTaskFragment))
    }

    override fun initData() {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return NfFragmentScenesTaskBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // 解码结果不使用
            ooO0o0oO.oo000oo0(byteArrayOf(), 238)
        }
    }
}
