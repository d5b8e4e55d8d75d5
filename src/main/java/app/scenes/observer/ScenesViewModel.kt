/*
 * Backs a scene page. setSceneConfig looks up a SceneLandingController for the config type, then
 * either publishes the controller's rule set to sceneItems or raises the finish event. runTask
 * then runs those rules in a coroutine and reports progress, but holds back the final report until
 * adLoaded gets a value or the 8-second budget runs out. observeSceneDownload and downloadScene
 * start ad display for the config's taskId. The play*Animation methods drive a LottieAnimationView
 * through frame segments taken from the scene's range selector. setSceneConfig must succeed first,
 * because scene and sceneConfig are lateinit.
 */
package app.scenes.observer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ui.binding2.BaseViewModel
import app.util.launchScope
import app.config.pipeline.AdLoader
import ad.card.model.AdResult
import ad.queue.AdRequest
import app.media.download.ProgressCallback
import app.media.download.ResultCallback
import app.scenes.landing.SceneLandingController
import app.util.LogUtil
import app.drawing.shape.model.IntPair
import app.drawing.shape.model.ItemParcel
import app.drawing.shape.model.RuleSet
import app.drawing.shape.model.SceneInfo
import app.drawing.shape.model.ServerEndpoint
import ad.dialog.AdDialog as Callback2
import app.scenes.observer.AdStatusConsumer as PopupViewModel
import app.security.crypto.StringDecoder as ByteStrings
import app.security.crypto.StringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class ScenesViewModel : BaseViewModel() {
    /**
     * Holds the scene's rule set; runTask posts the same instance again after changing a rule's
     * version so observers redraw its state.
     */
    val sceneItems = MutableLiveData<RuleSet?>()

    companion object {
        // Throws if setSceneConfig has not yet assigned scene.
        fun requireSceneOf(scenesViewModel: ScenesViewModel): SceneLandingController = scenesViewModel.scene

        private val TAG =
            StringDecoder.KeyedByteDecoder.StringDecoder.decode(
                charArrayOf('\u7bc4', '\u9340', '\u3671', '\u7550', '\ud903', '\u250d'),
            )
    }

    /**
     * Assigned only by setSceneConfig, and only when ScenesManager returns a scene for the config
     * type.
     */
    lateinit var scene: SceneLandingController
        private set
    private lateinit var sceneConfig: ItemParcel
    /**
     * Null means no ad outcome yet; waitAdLoadEnd polls until this becomes non-null.
     */
    val adLoaded = MutableLiveData<Boolean>()

    fun getSceneConfig(): ItemParcel = sceneConfig

    @JvmName("requireScene")
    fun getScene(): SceneLandingController {
        // scene is a non-null lateinit, so an unset value throws on access before requireNotNull
        // runs.
        return requireNotNull(scene)
    }

    fun setSceneConfig(config: ItemParcel?) {
        // A null config raises the finish event and leaves sceneConfig unassigned, so any later
        // method that reads it would throw.
        if (null == config) {
            LogUtil.logWarn(
                StringDecoder.KeyedByteDecoder.StringDecoder.decode(
                    charArrayOf('\u8000', '\u70cb', '\u43c2', '\u350c', '\ud9e9', '\u76e2'),
                ),
                StringDecoder.KeyedByteDecoder.StringDecoder.decode(
                    charArrayOf('\u6df5', '\udb5f', '\u7ef3', '\u02c8', '\ud75e', '\u6ec8'),
                ),
            )
            finish()
            return
        }
        // Stored before the lookup, so sceneConfig is set even when the scene turns out to be
        // missing.
        this.sceneConfig = config
        val scenes = ScenesManager.Companion.getInstance()
            .getScene(
                config.type,
            )
        if (scenes != null) {
            this.scene = scenes
            val rules = scenes.createPermissionHelper()
            // A null rule set leaves sceneItems unchanged.
            if (null != rules) {
                this.sceneItems.value = rules
            }
            return
        } else {
            // No scene is registered for this type; the warning appends config.type and a closing
            // bracket, and the page is finished.
            LogUtil.logWarn(
                StringDecoder.KeyedByteDecoder.StringDecoder.decode(
                    charArrayOf('\u6507', '\u4a4f', '\u2416', '\u02dc', '\u7b6a', '\u60d3'),
                ),
                ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(
                    byteArrayOf(77, -27, 17, -35, 90, 27, -77, 111, -91, 36, 101, -50, -34, -82, 95, 58, -128, 124, -8, 79, 21, 43, -69, -127, 70),
                ) + config.type + "]",
            )
            finish()
        }
    }

    /**
     * Null when the scene has no range selector; playLoadAnimation treats that as failure, and the
     * other play methods skip playback.
     */
    fun getSceneInfo(): ServerEndpoint? = this.scene.createRangeSelector()

    val sceneResources: SceneInfo get() = this.scene.sceneInfo

    /** 流程结束: the host step page closes (the finish event that it observes) */
    val finishedFlag get() = finishEvent

    /**
     * A null or empty rule set waits 2 s, then reports (0, 0, true). Otherwise each rule gets
     * version 2 while its action runs and 3 afterwards. Each index except the last is reported in
     * the loop, and the last is reported only after the ad wait. For example, 3 rules give
     * (3,0,true), (3,1,true), then after the wait (3,2,true).
     */
    fun runTask(items: RuleSet?, progressCallback: ProgressCallback<Int, Int, Boolean>) {
        launchScope(this) {
            val taskItems = items?.rules

            if (taskItems.isNullOrEmpty()) {
                delay(2000)
                progressCallback.onProgress(0, 0, true)
                return@launchScope
            }

            val beginTime = System.currentTimeMillis()
            taskItems.forEachIndexed { index, task ->
                // executing
                task.version = 2
                sceneItems.value = items

                // The action runs inline on this coroutine, so its duration counts toward the
                // 8-second budget.
                task.action()

                // finished
                task.version = 3
                // The last rule is skipped here so its completion is reported only after
                // waitAdLoadEnd.
                if (index < taskItems.size - 1) {
                    sceneItems.value = items
                    progressCallback.onProgress(taskItems.size, index, true)
                }
            }

            val endTime = System.currentTimeMillis()
            val diff = endTime - beginTime
            // 8 × 1000 = 8000 ms, shared between the rule actions and the ad wait.
            val maxTimeout = timeoutSeconds * 1000L

            // 广告显示 耗时强制性阻塞，直到广告加载关闭，才能继续
            if (diff > maxTimeout) {
                sceneItems.value = items
            } else {
                waitAdLoadEnd(maxTimeout - diff)
            }

            progressCallback.onProgress(taskItems.size, taskItems.size - 1, true)
            return@launchScope
        }
    }

    /**
     * Returns the adLoaded value if one arrives within the timeout, otherwise false. If it is
     * still null after the timeout, adLoaded is filled from AdLoader readiness for the taskId, or
     * an empty string when taskId is null. In that case the return value stays false, and runTask
     * ignores it anyway.
     */
    suspend fun waitAdLoadEnd(timeout: Long): Boolean {
        val boolean = withTimeoutOrNull(timeout) {
            // Checks every 100 ms; withTimeoutOrNull yields null at once for a non-positive
            // timeout, which becomes false.
            while (adLoaded.value == null) {
                delay(100)
            }
            return@withTimeoutOrNull adLoaded.value ?: false
        } ?: false
        if (null == adLoaded.value) {
            val taskName = sceneConfig.taskId ?: String()
            adLoaded.value = AdLoader.getInstance().isReady(taskName)
        }
        return boolean
    }

    /**
     * Without a taskId, adLoaded becomes false at once so waiters stop polling. Otherwise only the
     * ad callback below can set it.
     */
    fun observeSceneDownload() {
        val taskName = sceneConfig.taskId
        if (taskName.isNullOrEmpty()) {
            adLoaded.value = false
            return
        }
        AdLoader.getInstance().showAd(
            taskName,
            ResultCallback<AdResult<AdRequest>> { adResult ->
                LogUtil.logDebug(ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(110, 121, 122, 107, -97, -106, -125, 55, 74, 93, 23, 43, 13, 109, -99, -125, -83, 121)), adResult.toString())

                // Only the status whose ordinal is 2 (the third declared constant) updates
                // adLoaded; other statuses are logged and ignored.
                if (adResult.status.ordinal == 2) {
                    adLoaded.value = AdLoader.getInstance().isReady(taskName)
                }
            },
        )
    }

    /**
     * With a taskId, shows AdDialog with a consumer that wraps this view model, the taskId and the
     * callback, so the result comes from that consumer. Without one, the callback gets true
     * immediately.
     */
    fun downloadScene(context: Context, downloadCallback: ResultCallback<Boolean>) {
        val taskName = sceneConfig.taskId

        if (!taskName.isNullOrEmpty()) {
            LogUtil.logWarn(
                StringDecoder.KeyedByteDecoder.StringDecoder.decode(
                    charArrayOf('\ue3de', '\u055c', '\u1293', '\u213a', '#'),
                ),
                StringDecoder.KeyedByteDecoder.StringDecoder.decode(
                    charArrayOf('\u7b45', '\u685d', '\uba2e', '\u5626', '\u0db8', '\u40aa'),
                ) + ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(63, -36, -45, -89, 12, 0, 101, -116, 75, -71, 110, -81, -8, 23, -127, 122, -81, 79, -74, -13, -46, 77, 104, 69, -85)) + taskName,
            )

            Callback2.show(
                context,
                taskName,
                false,
                PopupViewModel(this, taskName, downloadCallback),
            )
            return
        } else {
            LogUtil.logWarn(
                StringDecoder.KeyedByteDecoder.StringDecoder.decode(
                    charArrayOf('\u64b7', '\u81b7', '\u3123', '\ufcf6', '\ufe7e', '\uf7c6', '\u794d', '\uf3c2', '\u4b45', '\u3520', '\u309f', '\u2bf3', '\u3ee2', '\uf37c', '\u7bd2'),
                ),
                StringDecoder.KeyedByteDecoder.StringDecoder.decode(
                    charArrayOf('\uba8e', '\u4ac5', '\u7e9f', '\ud321', '\u54f0', '\udb0f', '\u8522', '\udfef', '\u5cae', '\uf174', '\u7270', '\u7d46', '\u5750'),
                ),
            )
            downloadCallback.accept(true)
            return
        }
    }

    /**
     * Observed through finishedFlag; setting true asks the host page to close.
     */
    private fun finish() {
        finishEvent.value = true
    }

    /**
     * On either cancel or end, removes every listener on the view, not just this one, then reports
     * true.
     */
    class PlayAnimationListener(
        private val view: LottieAnimationView,
        private val callback: ResultCallback<Boolean>,
    ) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            view.removeAllAnimatorListeners()
            callback.accept(true)
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.removeAllAnimatorListeners()
            callback.accept(true)
        }
    }

    /**
     * Only configures one playback and attaches the listener; it does not start the animation, so
     * the callback waits for playback started elsewhere to end or cancel.
     */
    fun playAnimationOnce(view: LottieAnimationView, callback: ResultCallback<Boolean>) {
        view.setRepeatCount(0)
        view.addAnimatorListener(
            PlayAnimationListener(view, callback),
        )
    }

    /**
     * Behaves like PlayAnimationListener; the segment argument is accepted but not kept.
     */
    class LoadAnimationListener(
        private val view: LottieAnimationView,
        segment: IntPair,
        private val callback: ResultCallback<Boolean>,
    ) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            view.removeAllAnimatorListeners()
            callback.accept(true)
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.removeAllAnimatorListeners()
            callback.accept(true)
        }
    }

    /**
     * Reports false when there is no range selector. When the selector has no primary segment, the
     * animation file is still set but nothing plays, and the callback gets true. Otherwise the
     * primary range plays once.
     */
    fun playLoadAnimation(view: LottieAnimationView, callback: ResultCallback<Boolean>) {
        val resources = this.getSceneInfo()
        if (null == resources) {
            LogUtil.logWarn(
                StringDecoder.KeyedByteDecoder.StringDecoder.decode(
                    charArrayOf('\ue184', '\u7bcb', '\ue4a4', '\u4b79', '\u8501', '\u75e3'),
                ),
                ByteStrings.ByteStringDecoder.Base64Decryptor.decryptBase64(byteArrayOf(6, 95, -96, 15, 80, 125, -17, -120, 7, -76, -58, -117, -7, -53, 73, 118, 77, 74, 126, 13, -35, -92, -12, -94)),
            )
            callback.accept(false)
            return
        }
        view.setAnimation(resources.path)

        val segment = resources.primary
        if (null == segment) {
            callback.accept(true)
            return
        }
        // Limits playback to the segment's frames; a pair (0, 60) plays frames 0 through 60.
        view.setMinAndMaxFrame(segment.first, segment.second)
        view.setSpeed(1f)
        view.setRepeatCount(0)
        view.setRepeatMode(ValueAnimator.RESTART)
        view.addAnimatorListener(
            LoadAnimationListener(view, segment, callback),
        )
        view.playAnimation()
    }

    class ShowAnimationListener(
        private val view: LottieAnimationView,
        segment: IntPair,
        private val callback: ResultCallback<Boolean>,
    ) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            view.removeAllAnimatorListeners()
            callback.accept(true)
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.removeAllAnimatorListeners()
            callback.accept(true)
        }
    }

    /**
     * Does not set an animation file; it relies on the composition already loaded by
     * playLoadAnimation. The scene listener fires only when a fallback segment exists, just before
     * playback.
     */
    fun playOptionalAnimation(view: LottieAnimationView, callback: ResultCallback<Boolean>) {
        val resources = this.getSceneInfo()
        val segment = resources?.fallback
        if (null == segment) {
            callback.accept(true)
            return
        }
        this.sceneResources.listener?.invoke()
        view.setMinAndMaxFrame(segment.first, segment.second)
        view.setSpeed(1f)
        view.setRepeatCount(0)
        view.setRepeatMode(ValueAnimator.RESTART)
        view.addAnimatorListener(
            ShowAnimationListener(view, segment, callback),
        )
        view.playAnimation()
    }

    /**
     * The callback is called only when there is no secondary segment. With one, the segment loops
     * without end and no listener is attached.
     */
    fun playLoopAnimation(view: LottieAnimationView, callback: ResultCallback<Boolean>) {
        val resources = this.getSceneInfo()
        val segment = resources?.secondary
        if (null == segment) {
            callback.accept(true)
            return
        }
        view.setMinAndMaxFrame(segment.first, segment.second)
        view.setSpeed(1f)
        view.setRepeatCount(ValueAnimator.INFINITE)
        view.setRepeatMode(ValueAnimator.RESTART)
        view.playAnimation()
    }

    /**
     * Converted to milliseconds in runTask as the combined budget for rule actions plus the ad
     * wait.
     */
    private val timeoutSeconds: Int = 8
}
