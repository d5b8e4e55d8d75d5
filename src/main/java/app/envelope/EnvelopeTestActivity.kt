/*
 * Opens a scene step page from an ItemParcel stored in an intent extra and hands that item to
 * ScenesViewModel. initData builds a StepRunner with two steps. The first shows the scene fragment
 * in binding.container and starts observing the download. The second calls downloadScene. Each
 * step passes its continuation to a resumer callback. Both failure and normal completion run the
 * same handler, which sets finishedFlag to true.
 */
package app.envelope

import com.support.util.helper.SpanHelper
import com.dn.vi.app.base.helper.StepRunner
import app.util.CoroutineUtils
import com.feature.scenes.LayoutIds
import com.feature.scenes.databinding.EnvelopeTestBinding
import app.envelope.callbacks.ContinuationResumer
import app.envelope.callbacks.BooleanContinuationResumer
import o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO
import app.util.LogUtil
import app.drawing.shape.model.ItemParcel
import app.scenes.observer.SceneViewModelFactory
import app.scenes.observer.ScenesViewModel
import app.security.crypto.Base64Decryptor
import app.ui.binding2.BaseViewModel
import app.ui.binding2.BindingActivity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class EnvelopeTestActivity : BindingActivity<EnvelopeTestBinding, ScenesViewModel>() {
    companion object {
        init {
            // 类加载时预先解码
            Base64Decryptor.decryptBase64(byteArrayOf(), 123)
            ooO0o0oO.oo000oo0(byteArrayOf(), 100)
        }

        /** 打开场景步骤页, 场景参数放在 initData 读取的同一个 extra 中 */
        fun startActivity(context: Context, item: ItemParcel) {
            val intent = Intent(context, EnvelopeTestActivity::class.java)
            // Starting an activity from a non-Activity context, such as an application or service,
            // needs FLAG_ACTIVITY_NEW_TASK because there is no existing task to join.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(ooO0o0oO.oo000oo0(byteArrayOf(), 220), item)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = LayoutIds.scenes_activity_envelope_test

    override fun initView() {
        window.statusBarColor = Color.TRANSPARENT
        // 交给辅助方法处理 decorView
        SpanHelper.invokeInt(byteArrayOf(), 146, window.decorView, 1280)
        // layoutInDisplayCutoutMode exists only from API 28, so older devices keep the default
        // cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    override fun createViewModel(): ScenesViewModel {
        return ViewModelProvider(this, SceneViewModelFactory())
            .get(ScenesViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra gives null here, and that null is passed to setSceneConfig unchecked.
        val scene = intent.getParcelableExtra<ItemParcel>(ooO0o0oO.oo000oo0(byteArrayOf(), 220))
        viewModel.setSceneConfig(scene)
        val scope = lifecycleScope
        // 初始化工作流
        val workflow = StepRunner(null)
        // One Runnable serves as both the failure and the finish hook, so the view model sees the
        // same finishedFlag signal whether the workflow fails or succeeds.
        val onDone = Runnable {
            LogUtil.logDebug(Base64Decryptor.decryptBase64(byteArrayOf(), 195), ooO0o0oO.oo000oo0(byteArrayOf(), 27))
            viewModel.finishedFlag.setValue(true)
        }
        workflow.doFailure = onDone
        workflow.onFinishWorkflow = onDone

        // The continuation is wrapped in ContinuationResumer so the fragment's callback can resume
        // the workflow. Download observing is registered in this step, before the download step is
        // added.
        CoroutineUtils.addTask(this, workflow) { continuation ->
            LogUtil.logDebug(ooO0o0oO.oo000oo0(byteArrayOf(), 216), Base64Decryptor.decryptBase64(byteArrayOf(), 109))
            viewModel.scene.showFragmentWithCallback(
                this@EnvelopeTestActivity,
                binding.container,
                ContinuationResumer(continuation)
            )
            viewModel.observeSceneDownload()
        }
        // BooleanContinuationResumer lets downloadScene resume this step with a boolean result.
        CoroutineUtils.addTask(this, workflow) { continuation ->
            LogUtil.logDebug(Base64Decryptor.decryptBase64(byteArrayOf(), 221), Base64Decryptor.decryptBase64(byteArrayOf(), 109))
            viewModel.downloadScene(this@EnvelopeTestActivity, BooleanContinuationResumer(continuation))
        }
        // 启动工作流
        scope.launch {
            workflow.execute()
        }
    }
}
