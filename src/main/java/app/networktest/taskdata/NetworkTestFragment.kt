/*
 * Runs a network speed test screen on top of LottieFragment: onPrepare plays a load animation, and
 * onLoop starts a three-step RuleSet through ScenesViewModel.runTask while showing TaskFragment in
 * task_layout. The NetworkTestViewModel's netDelay LiveData drives the speed text and moves the
 * Lottie animation between frames 33 and 52. onResult turns the last netDelay value into
 * sceneResources text and then fires resultCallback. The testing flag is set when onLoop starts,
 * cleared once the final step reports progress, and checked in onDestroyView to track an exit that
 * happens while a test is still running.
 */
package app.networktest.taskdata

import app.config.EventDispatcher as DataAccess
import app.util.LogUtil
import app.drawing.shape.model.NamedHandler
import app.drawing.shape.model.RuleSet
import app.media.download.ProgressCallback
import app.media.download.ResultCallback
import app.network.data.NetworkData
import app.scenes.R
import app.scenes.databinding.NetworkTestBinding
import app.ui.binding2.BaseViewModel
import app.crash.FragmentDialogShower
import app.scenes.observer.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import com.app.sceneslib.ui.scenes.task.NetworkTestFragment as TaskFragment
import app.security.crypto.StringDecoder
import app.security.crypto.StringDecoder as TextCipher
import app.ui.toast.ToastUtil
import app.util.SizeFormatter
import app.common.widget.text.style.ThemeResolver.PopupMessenger as StringFormat
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottieFragment

class NetworkTestFragment : LottieFragment<NetworkTestBinding, BaseViewModel>() {

    // 获取布局 ID
    override fun getLayoutId(): Int = R.layout.scenes_fragment_network_test

    /**
     * Set from outside this class; onResult passes its save flag here after writing the results.
     */
    var resultCallback: ResultCallback<Boolean>? = null

    /**
     * Scoped to this fragment, unlike the activity-scoped ScenesViewModel from createViewModel, so
     * the test state goes away with the fragment.
     */
    val testModel by lazy {
        ViewModelProvider(this, NetworkTestViewModelFactory()).get(NetworkTestViewModel::class.java)
    }

    /**
     * 观察ViewModel
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // 连接信息回调
        NetworkData.instance.connectInfo.observe(
            viewLifecycleOwner,
            Observer<ConnectInfo?> { connectInfo ->
                (binding as NetworkTestBinding).wifiName.text = connectInfo?.name ?: ""
            }
        )

        // Only a tag of 0 carries a byte count in value; any other tag is treated as a failure and
        // shows a toast.
        testModel.netDelay.observe(viewLifecycleOwner, Observer { state ->
            state?.let {
                when (it.tag) {
                    0 -> {
                        // A missing value or a non-Long value becomes 0, which formats as zero
                        // speed and puts the animation at frame 33.
                        val bytes = it.value as Long? ?: 0L

                        // 更新速度文本视图
                        val speed = SizeFormatter.formatValue(bytes)
                        val unit = SizeFormatter.formatUnit(bytes)
                        (binding as NetworkTestBinding).speedText.text =
                            speed + unit + TextCipher.decode(byteArrayOf(), 76)

                        // 更新单位文本视图
                        (binding as NetworkTestBinding).unitText.text = StringDecoder.decode(byteArrayOf(), 249)

                        // 按测得的字节数把动画推进到 33~52 帧之间（共 69 帧）
                        val speedAngle = 19 * (if (bytes <= PRETTY_SPEED) bytes * 1.0f / PRETTY_SPEED else 1.0f) + 33
                        // Worked example: at 13107200 bytes (half of PRETTY_SPEED), speedAngle is
                        // 19*0.5+33 = 42.5 and progress is 42.5/69 ≈ 0.616; any value at or above
                        // 26214400 is clamped to 52/69 ≈ 0.754.
                        val progress = speedAngle / 69

                        LogUtil.logDebug(
                            StringDecoder.decode(byteArrayOf(), 239),
                            TextCipher.decode(byteArrayOf(), 50) + speedAngle +
                                    StringDecoder.decode(byteArrayOf(), 68) + progress
                        )

                        (binding as NetworkTestBinding).lottieView.progress = progress
                    }
                    else -> {
                        ToastUtil.postToast(TextCipher.decode(byteArrayOf(), 44))
                    }
                }
            }
        })
    }

    /**
     * Each of description and label is assigned twice, and the second assignment is the one that
     * remains.
     */
    override fun onResult(save: Boolean) {
        // 获取速度值
        val speedBytes = testModel.netDelay.value?.value as Long? ?: 0L

        // Uses the same formatting path as the live display, so the final text matches the last
        // shown speed.
        val speed = SizeFormatter.formatValue(speedBytes)
        val unit = SizeFormatter.formatUnit(speedBytes)

        (viewModel as ScenesViewModel).sceneResources.description =
            speed + unit + TextCipher.decode(byteArrayOf(), 66)

        // 按速度档位生成结果文本
        val level = when {
            // The branches are checked from the lowest threshold up. For example, 512000 bytes
            // fails the 51200 and 307200 checks and passes the 1048576 check, so it gets the third
            // label.
            speedBytes < PRETTY_SPEED_LEVEL1 -> StringDecoder.decode(byteArrayOf(), 199)
            speedBytes < PRETTY_SPEED_LEVEL2 -> StringDecoder.decode(byteArrayOf(), 198)
            speedBytes < PRETTY_SPEED_LEVEL3 -> TextCipher.decode(byteArrayOf(), 5)
            speedBytes < PRETTY_SPEED_LEVEL4 -> StringDecoder.decode(byteArrayOf(), 59)
            else -> TextCipher.decode(byteArrayOf(), 207)
        }
        (viewModel as ScenesViewModel).sceneResources.label =
            StringDecoder.decode(byteArrayOf(), 104) + level + TextCipher.decode(byteArrayOf(), 179)

        // 速度值
        (viewModel as ScenesViewModel).sceneResources.description = speedBytes.toString()

        // 延时值
        (viewModel as ScenesViewModel).sceneResources.label = testModel.delayResult.value.toString()

        // Does nothing if no callback was set.
        resultCallback?.accept(save)
    }

    /**
     * The callback passed in is handed to playOptionalAnimation and is also accepted directly
     * after the final step.
     */
    override fun onLoop(callback: ResultCallback<Boolean>) {

        // 播放动效
        (binding as NetworkTestBinding).lottieView.apply {
            // Stops any animation that is still running, such as the load animation, before the
            // frame range is limited to the 69 frames that the speed mapping uses.
            cancelAnimation()
            apply {
                setMinAndMaxFrame(0, 69)
            }
        }

        // Captured into locals so the handler lambdas below use these exact instances.
        val testViewModel = testModel
        val lifecycleOwner = viewLifecycleOwner

        // 重置进度
        testViewModel.progress.setValue(0.0f)

        // The three handlers run as the steps of the task: a delay step, a data step that needs
        // the view lifecycle owner, and a completion block taken from the view model.
        val taskCallbacks = mutableListOf<NamedHandler>(
            NamedHandler(
                StringDecoder.decode(byteArrayOf(), 25), { testViewModel.taskDataDelayLambda() }
            ),
            NamedHandler(
                StringDecoder.decode(byteArrayOf(), 174), { testViewModel.getTaskDataLambda(lifecycleOwner) }
            ),
            NamedHandler(
                TextCipher.decode(byteArrayOf(), 181), testViewModel.progressCompleteBlock
            )
        )

        val task = RuleSet(StringDecoder.decode(byteArrayOf(), 45), "", taskCallbacks)

        DataAccess.track(StringDecoder.decode(byteArrayOf(), 183))

        // Stays true until the final onProgress call. onDestroyView reads it to tell whether the
        // test was interrupted.
        testModel.testing = true

        (binding as NetworkTestBinding).loadingView.visibility = View.VISIBLE

        // Hosts the task UI in task_layout as a child fragment, so it follows this fragment's
        // lifecycle.
        FragmentDialogShower.showFragment(
            childFragmentManager,
            TaskFragment(),
            R.id.task_layout,
            ""
        )

        (viewModel as ScenesViewModel).runTask(task, object : ProgressCallback<Int, Int, Boolean> {
            // step is treated as zero-based, so step >= total - 1 marks the last step. For
            // example, with total 3, the finish runs at step 2.
            override fun onProgress(total: Int, step: Int, success: Boolean) {
                LogUtil.logDebug(
                    StringDecoder.decode(byteArrayOf(), 218),
                    TextCipher.decode(byteArrayOf(), 140) + total +
                            TextCipher.decode(byteArrayOf(), 248) + step +
                            StringDecoder.decode(byteArrayOf(), 71) + success
                )

                // 最后一步完成后结束流程
                if (step >= total - 1) {
                    (viewModel as ScenesViewModel).playOptionalAnimation(
                        (binding as NetworkTestBinding).lottieView,
                        callback
                    )

                    testModel.testing = false

                    callback.accept(true)
                }
            }
        })
    }

    /**
     * Starts loading the connection info. The connectInfo observer set up in observeViewModel puts
     * the name in wifiName, or an empty string if there is none.
     */
    override fun initView() {
        super.initView()

        // 获取网络信息
        NetworkData.instance.loadConnectInfo()
    }

    /**
     * Observes adLoaded with the fragment as the lifecycle owner rather than viewLifecycleOwner,
     * so the observer lasts as long as the fragment instance.
     */
    override fun initListener() {
        // 设置标题和描述文本
        val coloredText = StringFormat.highlight(
            TextCipher.decode(byteArrayOf(), 197), arrayOf(), Color.parseColor(
                TextCipher.decode(byteArrayOf(), 249)
            )
        )

        (binding as NetworkTestBinding).unitText.text = StringDecoder.decode(byteArrayOf(), 40)

        (binding as NetworkTestBinding).contentLayout.descText.text = coloredText

        (viewModel as ScenesViewModel).adLoaded.observe(this, LoadingObserver(this))

        (binding as NetworkTestBinding).toolbarLayout.statusBar.setBackgroundResource(android.R.color.transparent)

        (binding as NetworkTestBinding).toolbarLayout.toolbar.apply {
            // Uses the title held by the shared ScenesViewModel and removes the navigation icon.
            title = (viewModel as ScenesViewModel).sceneResources.title
            navigationIcon = null
        }
    }

    override fun onDestroyView() {
        // Records an event only when a test was started and has not finished yet.
        if (testModel.testing) {
            DataAccess.track(StringDecoder.decode(byteArrayOf(), 182))
        }

        super.onDestroyView()
    }

    /**
     * Has no running phase of its own and reports success at once.
     */
    override fun onRunning(callback: ResultCallback<Boolean>) {
        callback.accept(true)
    }

    override fun onPrepare(callback: ResultCallback<Boolean>) {
        (viewModel as ScenesViewModel).playLoadAnimation(
            (binding as NetworkTestBinding).lottieView,
            callback
        )
    }

    /**
     * The activity scope lets the scene resources written here be read after this fragment is
     * gone.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), SceneViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun release() {
    }

    /**
     * The thresholds are in bytes and use 1024-based units, for example PRETTY_SPEED =
     * 25*1024*1024 = 26214400. The level thresholds go up in order, which the when in onResult
     * relies on.
     */
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 253)
        }

        // 25M
        const val PRETTY_SPEED = 25 * 1024 * 1024L

        // 50K
        const val PRETTY_SPEED_LEVEL1 = 50 * 1024L

        // 300K
        const val PRETTY_SPEED_LEVEL2 = 300 * 1024L

        // 1M
        const val PRETTY_SPEED_LEVEL3 = 1 * 1024 * 1024L

        // 10M
        const val PRETTY_SPEED_LEVEL4 = 10 * 1024 * 1024L
    }
}
