/*
 * Base class for scene entry controllers, which track per-scene state, choose which other scenes
 * to offer next and launch a scene. Each controller is reached through the map returned by
 * ScenesManager.getScenes(). Each one lazily creates its SceneInfo, which supplies the path, type
 * and timestamp used throughout. openScene may first pass through checkAndRequestAccess.
 * launchSceneActivity then gets up to three eligible IDs through pickRandomIds and
 * getRecentSceneIds, starts StepActivity, and calls recordVisit to stamp the scene's timestamp.
 * The fragment methods pick a fragment by style ordinal and give it to FragmentDialogShower
 * together with the container's id.
 */
package app.scenes.landing

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.envelope.EnvelopeTestActivity as StepActivity
import app.util.SizeFormatter
import app.util.CoroutineUtils
import app.drawing.shape.model.IntPair
import app.drawing.shape.model.ItemParcel
import app.drawing.shape.model.RuleSet as PermissionHelper
import app.drawing.shape.model.SceneInfo
import app.drawing.shape.model.ServerEndpoint
import app.drawing.shape.storage.EventReporter
import app.landing.header.DefaultHeaderFragment
import app.permission.dialog.BooleanConsumerLambda
import app.permission.dialog.PermissionCallback
import app.permission.dialog.PermissionRequester
import com.alibaba.android.arouter.launcher.ARouter as AppRouter
import app.scenes.cache.SceneCacheCleaner
import app.scenes.landing.callback.LandingCallbackFragment
import app.scenes.landing.fragment.NewsFragment
import scenes.anim.ui.SceneAnimFragment as SceneAnimFragmentPlaceholder
import scenes.landing.news.NewsLandingFragment as NewsListPresenter
import app.storage.files.BooleanCallbackWrapper
import app.media.download.ResultCallback
import app.security.crypto.StringDecoder as StringBuilders
import app.security.crypto.StringDecoder as StringCipher
import app.di.component.AppComponentHolder
import app.crash.FragmentDialogShower
import app.flow.ui.SceneAnimFragment as SceneFragment
import app.media.download.ResultCallback as ActionCallback
import app.config.EventDispatcher as BrowserChromeClient
import app.security.crypto.StringDecoder
import app.util.applySizeSpan as highlightSpans
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import java.util.function.Consumer
import kotlin.NoWhenBranchMatchedException
import kotlin.random.Random

/**
 * 场景入口控制器基类。
 * 提供场景状态管理、权限检查、Fragment 展示、场景启动等通用能力。
 */
abstract class SceneLandingController {

    /** 样式标识码 */
    var styleCode: Int = 0

    /** 最近随机场景 ID 列表 */
    var recentIds: List<Int> = ArrayList()

    /** 是否已从推荐列表中排除 */
    var excluded: Boolean = false

    /** 延迟初始化的场景信息缓存 */
    var cachedSceneInfo: SceneInfo? = null

    /** 子类必须实现的场景信息创建 */
    abstract fun createSceneInfo(): SceneInfo

    /** 场景信息访问器，首次调用时创建并缓存 */
    val sceneInfo: SceneInfo
        get() = cachedSceneInfo ?: createSceneInfo().also { cachedSceneInfo = it }

    /** 子类可覆盖以自定义完成逻辑 */
    open fun onCompleted(callback: (() -> Unit)?) {}

    /** 是否需要权限（默认不需要） */
    open fun needsPermission(): Boolean = false

    /** 权限帮助器（可选） */
    open fun createPermissionHelper(): PermissionHelper? = null

    /** 获取引导图标资源 ID */
    open fun getGuideIconRes(): Int {
        return app.ui.main.R.drawable.scenes_icon_guide_warnning
    }

    /** 获取场景名称 */
    open fun getSceneName(type: Int): String {
        // Scans the scene map linearly and returns the path of the first controller whose key
        // equals type, or an empty string if none does. Reading sceneInfo creates and caches it on
        // that controller if it was not cached yet.
        val manager = ScenesManager.getInstance()
        val scenesMap = manager.getScenes()
        for ((id, controller) in scenesMap) {
            if (id == type) {
                return controller.sceneInfo.path
            }
        }
        return ""
    }

    /** 根据 ID 查找场景控制器 */
    open fun findSceneById(id: Int): SceneLandingController? {
        // Uses the same linear scan as getSceneName, but returns the controller itself, or null
        // when no key matches.
        val manager = ScenesManager.getInstance()
        val scenesMap = manager.getScenes()
        for ((sceneId, controller) in scenesMap) {
            if (sceneId == id) {
                return controller
            }
        }
        return null
    }

    /** 格式化大小标签 */
    open fun formatSizeLabel(fileSize: Long, cacheSize: Long): CharSequence {
        // Builds two highlighted labels, one for the file size and one for the cache size, then
        // returns one of them at random.
        val spans = mutableListOf<CharSequence>()
        // At or below 10 MiB (10,485,760 bytes), the number shown is random rather than taken from
        // fileSize. The prefix is from 10 to 15 inclusive and the digit from 0 to 9, giving text
        // such as "12.7". Above that limit, SizeFormatter's number and unit are concatenated.
        val fileSizeText = if (fileSize <= 10 * 1024 * 1024) {
            val prefix = IntRange(10, 15).random(Random.Default)
            val suffix = IntRange(0, 9).random(Random.Default)
            StringBuilders.appendDecodedToString(byteArrayOf(), 126, StringBuilders.builderOf("$prefix.$suffix"))
        } else {
            SizeFormatter.formatNumber(fileSize).toString() +
                SizeFormatter.formatUnit(fileSize).toString()
        }
        val fileSizeBuilder = StringBuilder()
        StringBuilders.appendDecodedThen(byteArrayOf(), 5, fileSizeBuilder, fileSizeText)
        // Highlights occurrences of fileSizeText inside the decoded full text, passing 22 to
        // applySizeSpan.
        val fileSizeSpan = highlightSpans(
            StringBuilders.appendDecodedToString(byteArrayOf(), 224, fileSizeBuilder),
            arrayOf(fileSizeText),
            22,
        )

        // A cacheSize of 10 or less is replaced by a random value from 10 to 15. For example, 4
        // becomes "13", while 42 stays "42".
        val cacheSizeText = if (cacheSize <= 10) {
            IntRange(10, 15).random(Random.Default).toString()
        } else {
            cacheSize.toString()
        }
        val cacheSizeBuilder = StringBuilder()
            .append(StringCipher.decode(byteArrayOf(), 73))
            .append(cacheSizeText)
        val cacheSizeSpan = highlightSpans(
            StringBuilders.appendDecodedAndBuild(byteArrayOf(), 135, cacheSizeBuilder),
            arrayOf(cacheSize.toString()),
            22,
        )

        // spans was created empty a few lines above, so this branch always runs and the list
        // always holds both labels.
        if (spans.isEmpty()) {
            spans.add(fileSizeSpan)
            spans.add(cacheSizeSpan)
        }

        // Shuffles the two labels and keeps the first, so either label can be returned on any
        // call.
        return CoroutineUtils.shuffle(spans).take(1)[0]
    }

    /** 创建权限检查器 */
    open fun createRangeSelector(): ServerEndpoint {
        // The three IntPair ranges are consecutive and share their boundaries: 0–40, 40–80 and
        // 80–94.
        return ServerEndpoint(
            host = "",
            path = StringDecoder.decode(byteArrayOf(), 13),
            primary = IntPair(0, 40),
            secondary = IntPair(40, 80),
            fallback = IntPair(80, 94),
        )
    }

    /** 获取类型过滤 ID 列表 */
    open fun getTypeFilterIds(): MutableList<Int> {
        // The IDs returned here are skipped by getRecentSceneIds. Mode ordinal 0 also lists 27,
        // and ordinal 1 does not. Both lists end with this controller's own sceneInfo.type, so the
        // map entry under that key is skipped too. Any other ordinal throws.
        return when (ScenesManager.getInstance().landingMode.ordinal) {
            0 -> arrayListOf(17, 20, 18, 27, 28, 29, sceneInfo.type)
            1 -> arrayListOf(17, 20, 18, 28, 29, sceneInfo.type)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** 显示带回调的 Fragment */
    open fun showFragmentWithCallback(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: ActionCallback<Boolean>,
    ) {
        // The listener is set before the fragment is shown, so the fragment already has it when it
        // attaches.
        val fragment = LandingCallbackFragment().apply {
            listener = callback
        }
        val fm = activity.supportFragmentManager
        FragmentDialogShower.showFragment(fm, fragment, container.id, "")
    }

    /** 按样式显示 Fragment */
    open fun showStyledFragment(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) {
        // Ordinal 7 defers to ScenesManager.isNewsStyle(). Ordinals other than 0, 1, 2 and 7 yield
        // null, and nothing is shown.
        val fragment = when (style.ordinal) {
            0 -> DefaultHeaderFragment()
            1 -> NewsListPresenter()
            2 -> SceneFragment()
            7 -> {
                if (ScenesManager.getInstance().isNewsStyle()) {
                    NewsListPresenter()
                } else {
                    SceneFragment()
                }
            }
            else -> null
        }
        if (fragment != null) {
            val fm = activity.supportFragmentManager
            FragmentDialogShower.showFragment(fm, fragment, container.id, "")
        }
    }

    /** 按样式及可选场景数量显示落地页 Fragment */
    open fun showLandingFragment(activity: FragmentActivity, container: ViewGroup, style: ScenesLandingStyle) {
        // Ordinals 1 and 2 depend on the number of eligible scenes. With fewer than three, for
        // example two, NewsFragment is shown and styleCode is set to 202. With three or more,
        // SceneAnimFragmentPlaceholder is shown and styleCode is 201.
        val fragment = when (style.ordinal) {
            1, 2 -> {
                if (getRecentSceneIds().size < 3) {
                    styleCode = 202
                    NewsFragment()
                } else {
                    styleCode = 201
                    SceneAnimFragmentPlaceholder()
                }
            }
            // Ordinal 7 always shows NewsFragment with styleCode 202. Any other ordinal leaves
            // styleCode unchanged and shows nothing.
            7 -> {
                styleCode = 202
                NewsFragment()
            }
            else -> null
        }
        if (fragment != null) {
            val fm = activity.supportFragmentManager
            FragmentDialogShower.showFragment(fm, fragment, container.id, "")
        }
    }

    /**
     * 获取场景排除过滤器过滤后的场景列表（5 分钟内未访问且未排除的场景）
     */
    open fun getRecentSceneIds(): List<Int> {
        // This local list shadows the recentIds field, and the field is not changed here.
        val recentIds = mutableListOf<Int>()
        val scenesMap = ScenesManager.getInstance().getScenes()
        for ((id, controller) in scenesMap) {
            // getTypeFilterIds is called again for every map entry, so each call builds a new list
            // and can throw on an unsupported landing mode.
            val filterIds = getTypeFilterIds()
            if (filterIds != null && filterIds.contains(id)) continue

            val sceneInfo = controller.sceneInfo
            // timeOk is true when the scene's timestamp lies within the last 300,000 ms. A scene
            // stamped two minutes ago is skipped, and one stamped six minutes ago qualifies if its
            // excluded flag is false.
            val timeOk = System.currentTimeMillis() - sceneInfo.timestamp < 5 * 60 * 1000
            if (!timeOk && !controller.excluded) {
                recentIds.add(id)
            }
        }
        return recentIds
    }

    /** 随机选择 3 个场景存入缓存 */
    open fun pickRandomIds(): List<Int> {
        // Shuffles the eligible IDs and keeps at most three, or fewer when fewer are eligible. The
        // result is stored in the recentIds field before it is returned.
        val scenesList = getRecentSceneIds()
        val randomIds = CoroutineUtils.shuffle(scenesList).take(3)
        recentIds = randomIds
        return randomIds
    }

    /** 检查指定类型对应的应用是否已安装（不含系统应用及自身） */
    open fun isTargetAppInstalled(type: Int): Boolean {
        // First collects installed packages that are neither system apps nor this app. A package
        // counts as non-system when FLAG_SYSTEM ANDed with its flags is zero. Which packages
        // getInstalledPackages reports depends on the platform's package-visibility rules.
        val context = AppComponentHolder.baseAppComponent.context()
        val list = ArrayList<PackageInfo>()
        val packageManager = context.packageManager
        var installed = false
        val installedPackages = packageManager.getInstalledPackages(0)
        for (info in installedPackages) {
            if (info != null) {
                val applicationInfo = info.applicationInfo
                if (applicationInfo != null && info.packageName != context.packageName &&
                    (ApplicationInfo.FLAG_SYSTEM and applicationInfo.flags) == 0
                ) {
                    list.add(info)
                }
            }
        }
        // Only types 2 and 4 are compared against a decoded package name, and every other type
        // returns false. The loop keeps scanning after a match, which does not change the result.
        if (type == 2) {
            for (info in list) {
                if (info.packageName.equals(StringDecoder.decode(byteArrayOf(), 77))) {
                    installed = true
                }
            }
        } else if (type == 4) {
            for (info in list) {
                if (info.packageName.equals(StringDecoder.decode(byteArrayOf(), 247))) {
                    installed = true
                }
            }
        }
        return installed
    }

    /** 开始场景页面 */
    open fun openScene(activity: Context): Boolean {
        // Always returns true. When permission is needed, the launch happens only inside the
        // callback and only if the result is true. A denial does nothing.
        if (needsPermission()) {
            checkAndRequestAccess(activity) { granted ->
                if (granted) {
                    launchSceneActivity(activity)
                }
            }
        } else {
            launchSceneActivity(activity)
        }
        return true
    }

    /** 检查并请求权限 */
    fun checkAndRequestAccess(context: Context, onGranted: (Boolean) -> Unit) {
        // The scene path is sent as an extra to the routed page.
        val type = sceneInfo.path
        val consumer = Consumer<Boolean> { onGranted(it) }
        EventReporter.logEventWithExtra(
            StringDecoder.decode(byteArrayOf(), 45),
            StringCipher.decode(byteArrayOf(), 90),
        )
        // If the BooleanCallbackWrapper path is unsupported and the context is not a
        // FragmentActivity, onGranted is never called.
        if (BooleanCallbackWrapper.isSupported()) {
            if (BooleanCallbackWrapper.isGranted(context)) {
                consumer.accept(true)
            } else {
                val finalListener = PermissionCallback(consumer)
                // The grant is checked a second time after wrapping the consumer. If it is now
                // granted, the result goes through PermissionCallback instead of the raw consumer.
                if (BooleanCallbackWrapper.isGranted(context)) {
                    finalListener.invoke(true)
                } else {
                    // The pending callback is stored before navigation() runs, so it is already in
                    // place when the routed page starts.
                    BooleanCallbackWrapper.pendingCallback = ResultCallback(finalListener)
                    AppRouter.getInstance()
                        .build(StringCipher.decode(byteArrayOf(), 113))
                        .withString(StringDecoder.decode(byteArrayOf(), 46), type)
                        .navigation()
                }
            }
        } else if (context is FragmentActivity) {
            PermissionRequester.requestPermission(context, BooleanConsumerLambda(consumer))
        }
    }

    /** 启动场景 Activity */
    fun launchSceneActivity(activity: Context) {
        // pickRandomIds runs here, so each launch also overwrites the recentIds field with the new
        // selection.
        val item = ItemParcel(
            type = sceneInfo.type,
            ids = pickRandomIds(),
            title = StringDecoder.decode(byteArrayOf(), 203),
            subtitle = StringCipher.decode(byteArrayOf(), 160),
            footer = StringDecoder.decode(byteArrayOf(), 142),
        )
        StepActivity.startActivity(activity, item)
        // recordVisit runs after the activity start is requested, stamping this scene's timestamp.
        recordVisit()
    }

    /** 记录场景访问 */
    fun recordVisit(source: String? = null) {
        val sceneCode = sceneInfo.path
        // Builds the event extras from the scene path, adds a second entry keyed by decoded text,
        // sends them through onEvent, then clears the map.
        val extra = StringBuilders.decodedMapOf(byteArrayOf(), 128, sceneCode)
        extra.put(StringDecoder.decode(byteArrayOf(), 161), sceneCode)
        BrowserChromeClient.onEvent(StringDecoder.decode(byteArrayOf(), 229), extra)
        extra.clear()

        // This new timestamp keeps the scene out of every controller's getRecentSceneIds for the
        // next five minutes.
        sceneInfo.timestamp = System.currentTimeMillis()
        val manager = SceneCacheCleaner.getCleaner()
        // Asks the cache cleaner to run its cleanup if due, passing false.
        manager.cleanIfDue(false)
    }

}
