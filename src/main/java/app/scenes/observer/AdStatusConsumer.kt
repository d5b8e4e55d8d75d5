/*
 * Reacts to ad status updates for one scene by logging each update with the scene tag and then
 * letting the status ordinal choose whether to report a view, a click, or an event followed by a
 * success callback. The scene path used in reports is looked up from the view model at the time of
 * each update, not stored here.
 */
package app.scenes.observer

import androidx.collection.ArrayMap
import app.config.EventDispatcher
import app.media.download.ResultCallback
import app.util.LogUtil
import app.drawing.shape.storage.EventReporter
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告播放状态联动
 */
class AdStatusConsumer(
    private val viewModel: ScenesViewModel,
    private val sceneTag: String,
    private val onSuccess: ResultCallback<Boolean>,
) : ResultCallback<Any?> {
    override fun accept(o: Any?) {
        // A non-AdStatus argument throws ClassCastException here, while null becomes a null status
        // that matches no branch below and does nothing.
        val status = o as AdStatus?
        val logTag = O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 126)
        // 就地异或还原的字符串
        val bytes = byteArrayOf()
        var index = 5
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        bytes[0] = (171.toByte().toInt() xor bytes[0].toInt()).toByte()
        LogUtil.logWarn(
            logTag,
            String(bytes, Charsets.UTF_8) +
                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 121) + sceneTag +
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 74) + status
        )
        // 按 AdStatus 的序号处理
        when (status?.ordinal) {
            // Only ordinals 3, 4, 6 and 7 act and every other ordinal is ignored, so reordering
            // the AdStatus enum changes which branch runs.
            3 -> EventReporter.shared.logView(ScenesViewModel.requireSceneOf(viewModel).sceneInfo.path)
            4 -> EventReporter.shared.logClick(ScenesViewModel.requireSceneOf(viewModel).sceneInfo.path)
            6 -> {
                // 记录统计后回调成功
                val tag: String = ScenesViewModel.requireSceneOf(viewModel).sceneInfo.path
                val map = ArrayMap<String, String>()
                map[o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 73)] = tag
                EventDispatcher.instance.onEvent(
                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 141), map
                )
                onSuccess.accept(true)
            }
            7 -> onSuccess.accept(true)
        }
    }
}
