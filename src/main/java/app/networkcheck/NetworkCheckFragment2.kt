/*
 * A network-check scene screen built on LottieFragment, whose stage hooks (onPrepare, onLoop,
 * onRunning) each hand an animation or a check to a ResultCallback. NetworkCheckViewModel, shared
 * at activity scope, supplies two streams: connection info and a list of host results. When
 * connection info carries data, the subtitle shows the connected name, the loop animation starts
 * and openNetwork is called. Otherwise the message is toasted and the stage reports false. Host
 * results fill a multi-type list and a count title. ScenesViewModel, also activity-scoped, runs
 * the animations and provides the toolbar label.
 */
package app.networkcheck

import android.graphics.Color
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.ui.binding2.BaseViewModel
import app.databinding.NetworkCheckBinding
import app.drawing.shape.model.SceneLabel as BiAction
import app.media.download.ResultCallback
import app.scenes.adapter.WifiDeviceAdapter
import app.scenes.observer.ScenesViewModel
import app.scenes.observer.SceneViewModelFactory as ViewModelFactory
import app.scenes.lib.ui.scene.tools.networkcheck.NetworkCheckViewModelFactory
import app.ui.toast.ToastUtil
import app.util.applyColorSpan
import app.security.crypto.StringDecoder as KeyedByteDecoder
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.ui.LottieFragment
import app.util.applyColorSpan as highlightKeywords
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as ByteStringDecoder

class NetworkCheckFragment2 : LottieFragment<NetworkCheckBinding, BaseViewModel>() {

    // 延迟初始化视图模型
    val networkModel: NetworkCheckViewModel by lazy {
        // Scoped to the activity rather than this fragment, so every caller using
        // requireActivity() with this factory gets the same instance; it is created on first
        // access.
        ViewModelProvider(requireActivity(), NetworkCheckViewModelFactory()).get(NetworkCheckViewModel::class.java)
    }

    val adapter by lazy {
        MultiTypeAdapter().apply {
            // WifiDeviceAdapter binds BiAction items, so the host results handed to this adapter
            // must be BiAction instances to have a binder.
            register(BiAction::class, WifiDeviceAdapter())
        }
    }

    var resultCallback: ResultCallback<Boolean>? = null
    /**
     * Forwards the value to whichever callback was assigned to resultCallback; while that is null
     * the value is dropped.
     */
    override fun onResult(loading: Boolean) {
        resultCallback?.accept(loading)
    }

    override fun release() {
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 87)
        }
    }

    /**
     * 获取布局资源 ID
     */
    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_network_check
    }

    /**
     * 创建 ViewModel 实例
     */
    override fun createViewModel(): BaseViewModel {
        // Every later use of viewModel casts to ScenesViewModel, which only works because this
        // returns that type.
        return ViewModelProvider(requireActivity(), ViewModelFactory()).get(ScenesViewModel::class.java)
    }

    /**
     * 初始化数据和 UI
     */
    override fun initData() {
        // Builds the header title with applyColorSpan, colouring the given keyword in the colour
        // parsed by Color.parseColor. That call throws IllegalArgumentException if the string is
        // not a valid colour.
        val titleText = highlightKeywords(
            KeyedByteDecoder.decode(byteArrayOf(), 2),
            arrayOf(KeyedByteDecoder.decode(byteArrayOf(), 121)),
            Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 231))
        )
        networkBinding().header.titleText.text = titleText
        (viewModel as ScenesViewModel).adLoaded.observe(
            this,
            Observer {
            },
        )
        networkBinding().toolbarLayout.statusBar.setBackgroundResource(android.R.color.transparent)
        // 禁用默认的 toolbar 返回图标
        networkBinding().toolbarLayout.toolbar.run {
            // The toolbar title comes from the scene's resource label instead of the decoded
            // header text.
            title = (viewModel as ScenesViewModel).sceneResources.label
            navigationIcon = null
        }
        networkBinding().recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
    }

    /**
     * 检测网络连接
     * @param callback 检测结果回调，失败时回调 false
     */
    override fun onLoop(callback: ResultCallback<Boolean>) {
        // 使用 observe 监听 LiveData
        networkModel.connectInfoResource.observe(
            viewLifecycleOwner,
            Observer { result ->
                result.data?.let {


                    // The subtitle is built from a prefix, a separator and the connection's name,
                    // so it is refreshed on each emission that carries data.
                    networkBinding().subtitleView.run {
                        text = StringDecoder.builderFrom(byteArrayOf(), 146, this)

                            .append(ByteStringDecoder.decode(byteArrayOf(), 208))
                            .append(it.name)
                            .toString()

                    }
                    (viewModel as ScenesViewModel).playLoopAnimation(networkBinding().lottieView,callback)
                        networkModel.openNetwork {

                        }

                }
                    ?: run{
                        // No data means the check failed: the message is shown as a toast, and the
                        // loop stage is reported as false.
                        val msg = result.message
                        ToastUtil.postToast(msg)
                callback.accept(false)

            }
            },
        )
    }

    private fun networkBinding(): NetworkCheckBinding {
        // Narrows the base class binding; this throws ClassCastException if the base class
        // inflated a different binding type.
        return binding as NetworkCheckBinding
    }

    override fun observeViewModel() {
        super.observeViewModel()
        networkModel.hostResults.observe(viewLifecycleOwner) { data ->
            if (StringDecoder.resolve(byteArrayOf(), 27, networkBinding().recyclerView) == null) {
                // 设置适配器
                networkBinding().recyclerView.adapter = adapter
            }
            val size = data.size
            val builder = StringBuilder()
            // Builds the count text and colours the digits of size within it; for 3 hosts, "3" is
            // highlighted.
            StringDecoder.appendValue(byteArrayOf(), 1, builder, size)
            val text = StringDecoder.toText(byteArrayOf(), 119, builder)
            networkBinding().titleView.text = applyColorSpan(
                text, arrayOf("$size"), Color.parseColor(KeyedByteDecoder.decode(byteArrayOf(), 38))
            )
            // Replaces the whole list and redraws every row, because notifyDataSetChanged gives no
            // per-item diff.
            adapter.items = data
            adapter.notifyDataSetChanged()
            // Scrolls to the last index, so with 5 hosts it goes to position 4 and the newest
            // entry stays in view.
            networkBinding().recyclerView.scrollToPosition(adapter.getItemCount() - 1)
        }
    }

    /**
     * The prepare stage plays its animation once and passes the stage callback through to
     * ScenesViewModel.
     */
    override fun onPrepare(callback: ResultCallback<Boolean>) {
        (viewModel as ScenesViewModel).playAnimationOnce(networkBinding().lottieView,callback)
    }
    /**
     * The running stage uses the optional animation, again completing through the given callback.
     */
    override fun onRunning(callback: ResultCallback<Boolean>) {
        (viewModel as ScenesViewModel).playOptionalAnimation(networkBinding().lottieView,callback)
    }

    override fun initView() {
        super.initView()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
