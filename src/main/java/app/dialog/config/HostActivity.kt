package app.dialog.config

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import com.qq.e.base.IOutApp
import com.tz.gg.kits.kl.KHReceiver
import com.tz.scenes.impl.ui.swipeback.SwipeBackLayout
import app.log.EventLog
import app.config.ConfigStore
import app.config.TaskRunnable
import app.crash.EventLogger
import app.util.CoroutineUtils
import app.intent.tracking.IntentRequestIds
import app.kots.startup.ActivityCallback
import app.scenes.lock.help.ConfigLoader
import app.scenes.trigger.TriggerRegistry
import app.security.crypto.Base64Decryptor
import app.security.helper.StringHelper
import app.storage.scan.LogHelper.logEvent
import app.security.crypto.StringDecoder
import app.ui.swipeback.BaseSwipeBackActivity
import app.ui.swipeback.SwipeBackCallback
import ui.dialog.StringConstants
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Swipe-back capable host for dialog fragments.
 *
 * All parameters are sourced from the current [DialogConfig] instance retrieved from [ConfigStore].
 * During [onCreate], the config is loaded; if null, the activity closes immediately. The dialog
 * fragment is attached via [supportFragmentManager] using the tag from the config (title),
 * unless a fragment with that tag is already present.
 */
abstract class HostActivity : BaseSwipeBackActivity(), KHReceiver.MessageListener, ActivityCallback,
    IOutApp {
    val receiver by lazy {  KHReceiver(
            StringDecoder.decryptString(byteArrayOf(), 99),
            this
        )}

    
    var config: DialogConfig? = null

    val layoutApplier: Runnable = object : TaskRunnable() {
        override fun execute() {
            config?.let { cfg ->
                window?.let { w ->
                    if (!cfg.visible) {
                        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    } else {
                        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }
                    w.setGravity(cfg.iconRes)
                    w.decorView.setPadding(cfg.minHeight, cfg.paddingLeft, cfg.theme, cfg.gravity)
                }
            }
            setupWindow()
        }
    }

    val swipeEnabled = AtomicBoolean(true)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getReporter().report(Base64Decryptor.decryptBase64(byteArrayOf(), 128))
        receiver.bindLifecycle(this)

        if (ConfigStore.instance == null) {
            ConfigStore.instance = ConfigStore()
        }

        config = ConfigStore.instance!!.get(
            StringConstants.defaultKey,
        ) as? DialogConfig
        if (config == null) {
            getReporter().reportError(StringDecoder.decryptString(byteArrayOf(), 132))
            closeActivity()
            return
        }

        logEvent(config!!.title, CoroutineUtils.pairToMap(
            Pair(Base64Decryptor.decryptBase64(byteArrayOf(), 189), StringDecoder.decryptString(byteArrayOf(), 218))))

        var requestId = intent.getStringExtra(Base64Decryptor.decryptBase64(byteArrayOf(), 227)) ?: ""
        if (requestId.isEmpty()) {
            requestId = StringDecoder.decryptString(byteArrayOf(), 49)
        } else {
            // Each request id is accepted only once; recent ids are kept in a bounded queue.
            val accepted: Boolean
            if (requestId.isEmpty()) {
                accepted = false
            } else {
                accepted = !IntentRequestIds.seenIds.contains(requestId)
                val logger = EventLog.getLogger(Base64Decryptor.decryptBase64(byteArrayOf(), 206))
                val builder = StringBuilder()
                StringHelper.appendDecoded(byteArrayOf(), 181, builder, accepted)
                logger.log(builder.append(Base64Decryptor.decryptBase64(byteArrayOf(), 170)).append(requestId).toString())
            }
            if (!accepted) {
                requestId = ""
            } else if (requestId.isNotEmpty()) {
                val seenIds = IntentRequestIds.seenIds
                val recentIds = synchronized(seenIds) {
                    val ids = IntentRequestIds.recentIds
                    ids.addFirst(requestId)
                    seenIds.add(requestId)
                    ids
                }
                EventLog.getLogger(Base64Decryptor.decryptBase64(byteArrayOf(), 206))
                    .log(StringDecoder.decryptString(byteArrayOf(), 151) + requestId)
                if (recentIds.size > IntentRequestIds.maxSize) {
                    synchronized(seenIds) {
                        while (true) {
                            val ids = IntentRequestIds.recentIds
                            if (ids.size <= IntentRequestIds.maxSize) {
                                break
                            }
                            val oldest = ids.pollLast()
                            if (oldest != null) {
                                IntentRequestIds.seenIds.remove(oldest)
                            }
                        }
                    }
                }
            }
        }

        if (requestId.isEmpty()) {
            val reporter = getReporter()
            val bytes = byteArrayOf()
            var index = 25
            while (index >= 1) {
                val previous = index - 1
                bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
                index = previous
            }
            bytes[0] = (167 xor bytes[0].toInt()).toByte()
            reporter.report(String(bytes, Charsets.UTF_8))
            closeActivity()
            return
        }

        if (config!!.isEnabled) {
            if (swipeLayout == null || swipeLayout!!.parent == null) {
                swipeLayout = SwipeBackLayout(this)

                swipeLayout!!.addSwipeListener(SwipeBackCallback(this))

                val decorView = window.decorView as ViewGroup
                val contentView = decorView.getChildAt(0) as ViewGroup

                decorView.removeView(contentView)
                swipeLayout!!.addView(contentView)

                decorView.addView(swipeLayout)
            }
            swipeLayout!!.setSwipeSensitivity(0.7f)
        }

        overridePendingTransition(config!!.maxHeight, 0)
        setupWindow()

        if (config!!.isCancelable) {
            val window = window
            window.addFlags(2)
            window.setDimAmount(0.75f)
        }

        logEvent(config!!.title, CoroutineUtils.pairToMap(
            Pair(StringDecoder.decryptString(byteArrayOf(), 68), Base64Decryptor.decryptBase64(byteArrayOf(), 76))))

        val fragment = config!!.fragment

        val tag = config!!.title

        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment, tag)
                .commit()
        }
    }

    override fun onDestroy() {
        config?.let { cfg ->
            val key = cfg.message
            TriggerRegistry.triggers[key]?.refresh()
        }

        getReporter().report(StringDecoder.decryptString(byteArrayOf(), 10))

        super.onDestroy()
        config = null
    }

    override fun onResume() {
        super.onResume()
        layoutApplier.run()
    }

    fun getReporter(): EventLog.Logger {
            return ConfigLoader.loadConfig()
    }

    override fun isSwipeEnabled(): Boolean {

        EventLogger.logError(StringDecoder.decryptString(byteArrayOf(), 21), Base64Decryptor.decryptBase64(byteArrayOf(), 173) + swipeEnabled.get())
        return swipeEnabled.get()
    }

    fun setupWindow() {
        val w = window
        val decorView = w.decorView
        StringHelper.applyDecorFlags(byteArrayOf(), 255, decorView, 5638)
        if (Build.VERSION.SDK_INT >= 28) {
            val params = w.attributes
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            w.attributes = params
        }
    }

    override fun setSwipeEnabled(enabled: Boolean) {
        EventLogger.logError(StringDecoder.decryptString(byteArrayOf(), 21), Base64Decryptor.decryptBase64(byteArrayOf(), 167) + enabled)
        swipeEnabled.set(enabled)
    }

    override fun closeActivity() {
        finish()
        overridePendingTransition(0, config?.paddingTop ?: 0)
    }

    override fun onError(message: String) {
        getReporter().report(StringDecoder.decryptString(byteArrayOf(), 99))
        closeActivity()
    }

    override fun getLayoutType(): Int {
        return 1
    }
}
