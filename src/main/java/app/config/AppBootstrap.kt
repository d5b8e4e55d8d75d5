package app.config

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import app.host.HostApi
import app.host.HostHolder as HostProvider
import app.di.component.AppComponentHolder as ComponentHolder
import app.prefs.store.KvStore
import app.storage.files.PrefsHelper as Prefs
import app.base.ui.TrackedActivity
import app.log.EventLog
import app.log.EventLog as Logger
import app.base.util.system.BatteryMonitor
import app.base.util.system.DayClock
import app.common.util.isLogEnabled
import app.config.account.repo.AccountStore
import app.di.component.impl.AppInfoImpl as DefaultHostApi
import app.config.env.EnvState
import app.config.remote.RemoteSwitch
import app.config.remote.RemoteSwitchObserver
import app.sdk.delegate.SafeCallbackImpl
import app.sdk.delegate.SafeDelegateImpl
import app.config.stat.StatReporter
import app.config.sync.AccountObserver
import app.config.sync.ConfigSync
import app.config.sync.ReadyObserver
import app.config.work.WorkScheduler
import app.config.work.job.ConditionalWorker
import app.config.work.job.HeartbeatWorker
import app.config.work.job.ImmediateWorker
import app.config.work.job.MinuteWorker
import com.alibaba.android.arouter.launcher.ARouter
import app.config.EventDispatcher as EventTracker
import app.config.PageLoadMapper as InstallTimeMapper
import app.config.UnitLambda as InstallTimeDone
import app.config.SettingsStore as LaunchStats
import app.config.NetworkTypeConsumer as WorkCondition
import app.security.crypto.Base64Decryptor
import support.state.ValueHolder as ObservableValue
import app.security.crypto.StringDecoder
import com.dn.dg.SafeSDK
import com.vellafen.api.manager.worker.ProxyWorker
import com.tz.gg.pipe.us.DoIProvider
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.rxjava3.core.Single as O0O0O0O_2

object AppBootstrap {

    @JvmField
    var pendingInit: Runnable? = null

    @Volatile
    @JvmField
    var initialized: Boolean = false

    @JvmField
    var hostApi: HostApi = DefaultHostApi()

    @JvmField
    val configSyncLazy = lazy { ConfigSync }

    @JvmField
    val trackerLazy = lazy { ActivityTracker() }

    init {
        AtomicBoolean(false)
    }

    @JvmField
    var runtimeState: RuntimeState = RuntimeState()

    @JvmField
    val initState: ObservableValue<Boolean> = ObservableValue(false)

    @JvmField
    val appNameLazy = lazy { hostApi.appName }

    @JvmField
    val appVersionLazy = lazy { hostApi.appVersion }

    @JvmField
    var channelFlag: Int = -1

    @JvmField
    val hostSettingsLazy = lazy { HostSettings(hostApi, hostApi.getOptions()) }

    init {
        Base64Decryptor.decryptBase64(byteArrayOf(), 16)
    }

    @JvmStatic
    fun runPendingInit() {
        val runnable = pendingInit
        if (runnable == null) {
            logger().warn(Base64Decryptor.decryptBase64(byteArrayOf(), 121))
            return
        }
        logger().debug(StringDecoder.decode(byteArrayOf(), 130))
        runnable.run()
    }

    @JvmStatic
    fun preInit(context: Context, config: HostApi, channel: String) {
        val application = context.applicationContext as Application
        logger().debug(Base64Decryptor.decryptBase64(byteArrayOf(), 44))
        synchronized(this) {
            hostApi = config
            HostProvider.trySetHost(hostApi)
            EventTracker.addListener(StatReporter())
            registerLifecycle(application)
            pendingInit = Runnable {
                init(application, config, channel)
            }
        }
    }

    @JvmStatic
    fun init(context: Context, api: HostApi, channel: String) {
        val application = context.applicationContext as Application
        pendingInit = null
        synchronized(this) {
            if (initialized) {
                return
            }
            initialized = true
            hostApi = api
            EventTracker.addListener(StatReporter())
            EventTracker.track(Base64Decryptor.decryptBase64(byteArrayOf(), 24))
            ComponentHolder.INSTANCE.component = hostApi
            hostApi.setEnvironment(
                if (EnvState.isActive()) Base64Decryptor.decryptBase64(byteArrayOf(), 21)
                else StringDecoder.decode(byteArrayOf(), 66)
            )
            hostApi.init(application)
            HostProvider.trySetHost(hostApi)
            EventTracker.track(Base64Decryptor.decryptBase64(byteArrayOf(), 169))
            val filter = IntentFilter("android.intent.action.BATTERY_CHANGED")
            try {
                context.registerReceiver(BatteryMonitor.receiver, filter)
            } catch (e: Throwable) {
            }
            logger().debug(StringDecoder.decode(byteArrayOf(), 46))
            initState.setValue(true)
            val record = LaunchStats.readStampedCount()
            Prefs.put(LaunchStats.intKey, record.count + 1)
            val lastTime = record.stamp
            if (lastTime < 3000L || Math.abs(System.currentTimeMillis() - lastTime) < 3000L) {
                Prefs.put(LaunchStats.timestampKey, System.currentTimeMillis())
            }
        }

        val componentApplication = ComponentHolder.baseAppComponent.application()
        SafeSDK.init(componentApplication, SafeDelegateImpl(), SafeCallbackImpl())
        Logger.info(
            StringBuilder()
                .append(Base64Decryptor.decryptBase64(byteArrayOf(), 83))
                .append(
                    Prefs.getBoolean(Base64Decryptor.decryptBase64(byteArrayOf(), 164), false)
                            || Prefs.getBoolean(StringDecoder.decode(byteArrayOf(), 138), false)
                )
                .toString()
        )
        SafeSDK.doCheck()

        AccountStore.getInstance().status.observeForever(AccountObserver)
        hostApi.observeConsent().observeForever(ReadyObserver)
        ConfigSync.start()
        RemoteSwitch.state().observeForever(RemoteSwitchObserver)

        val unit = TimeUnit.SECONDS
        ProxyWorker.schedule(ImmediateWorker::class.java, unit.toMillis(0L))
        ProxyWorker.schedule(HeartbeatWorker::class.java, unit.toMillis(60L))
        ProxyWorker.scheduleWithConfig(ConditionalWorker::class.java, unit.toMillis(30L), WorkCondition)
        ProxyWorker.schedule(MinuteWorker::class.java, unit.toMillis(60L))
        WorkScheduler.dayStamp = DayClock.dayOf(DayClock.now())
        WorkScheduler.setFirstDelay(5L)
        WorkScheduler.setPeriod(30L)
        EventTracker.track(Base64Decryptor.decryptBase64(byteArrayOf(), 0))
        registerLifecycle(application)

        val timeKey = timestampKey()
        val stored: O0O0O0O_2<Long> = KvStore.store().getLong(timeKey, -1L)
        stored.flatMapCompletable(InstallTimeMapper<Long, Any>(timeKey) as io.reactivex.rxjava3.functions.Function<Long, io.reactivex.rxjava3.core.CompletableSource>)
            .subscribeBy(onComplete = InstallTimeDone)

        val channelKey = channelKey()
        if (Prefs.getString(channelKey) != channel) {
            Prefs.put(channelKey, channel)
        }

        val provider = ARouter.getInstance().build(Base64Decryptor.decryptBase64(byteArrayOf(), 251)).navigation() as DoIProvider?
        provider?.execute()

        initState.setValue(true)

        if (LaunchStats.readStampedCount().isRecent) {
            val event = Base64Decryptor.decryptBase64(byteArrayOf(), 20)
            val map = HashMap<String, String>()
            val envKey = StringDecoder.decode(byteArrayOf(), 52)
            map.put(
                envKey,
                if (EnvState.isActive()) StringDecoder.decode(byteArrayOf(), 74)
                else Base64Decryptor.decryptBase64(byteArrayOf(), 233)
            )
            val flagKey = Base64Decryptor.decryptBase64(byteArrayOf(), 218)
            var matched = false
            // Invokes a no-arg static method looked up by name and compares its result
            try {
                val targetClass = Class.forName(Base64Decryptor.decryptBase64(byteArrayOf(), 151))
                val declaredMethod: Method = targetClass.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 89))
                declaredMethod.isAccessible = true
                val result = declaredMethod.invoke(targetClass)
                matched = Base64Decryptor.decryptBase64(byteArrayOf(), 206) == result
            } catch (e: Exception) {
            }
            map.put(
                flagKey,
                if (matched) StringDecoder.decode(byteArrayOf(), 153)
                else Base64Decryptor.decryptBase64(byteArrayOf(), 16)
            )
            EventTracker.report(event, map)
        }
    }

    fun timestamp(): O0O0O0O_2<Long> {
        val key = timestampKey()
        return KvStore.store().getLong(key, 0L)
    }

    fun deviceId(): String {
        return hostApi.deviceId
    }

    fun packageName(): String {
        return hostApi.packageName
    }

    fun channel(): String {
        return hostApi.channel
    }

    fun oaid(): String {
        return hostApi.oaid
    }

    fun projectId(): String {
        return hostApi.projectId
    }

    fun isRemoteEnabled(): Boolean {
        val enabled = (RemoteSwitch.state().currentValue() as Boolean?) == true
        Logger.info(StringDecoder.decode(byteArrayOf(), 99) + enabled)
        return enabled
    }

    // The callers' name for the remote switch
    fun isEnabled(): Boolean = isRemoteEnabled()

    fun lsn(): String {
        return hostApi.lsn
    }

    fun isReady(): Boolean {
        return (hostApi.observeConsent().value as Boolean?) ?: false
    }

    fun isChannelMatched(): Boolean {
        if (channelFlag == -1) {
            channelFlag = if (channel().equals(StringDecoder.decode(byteArrayOf(), 136), ignoreCase = true)) 1 else 0
        }
        return channelFlag == 1
    }

    fun appId(): String {
        return hostApi.appId
    }

    fun timestampKey(): String {
        return KvStore.key(
            Base64Decryptor.decryptBase64(byteArrayOf(), 136),
            Base64Decryptor.decryptBase64(byteArrayOf(), 81),
            Base64Decryptor.decryptBase64(byteArrayOf(), 2)
        )
    }

    fun registerLifecycle(application: Application) {
        application.unregisterActivityLifecycleCallbacks(tracker())
        application.registerActivityLifecycleCallbacks(tracker())
    }

    fun channelKey(): String {
        return KvStore.key(
            StringDecoder.decode(byteArrayOf(), 111),
            Base64Decryptor.decryptBase64(byteArrayOf(), 54),
            Base64Decryptor.decryptBase64(byteArrayOf(), 26)
        )
    }

    fun logger(): EventLog.Logger {
        return Logger.tag(StringDecoder.decode(byteArrayOf(), 197))
    }

    fun tracker(): ActivityTracker {
        return trackerLazy.value
    }

    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        @JvmField
        var currentActivity: WeakReference<Activity>? = null

        @JvmField
        var lastPauseTime: Long = 0

        @JvmField
        val createdCount = AtomicInteger()

        @JvmField
        val trackedCount = AtomicInteger()

        @JvmField
        val resumedCount = AtomicInteger()

        @JvmField
        val startedCount = AtomicInteger()

        @JvmField
        val resumedState = ObservableValue<Int>()

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            createdCount.incrementAndGet()
            if (activity is TrackedActivity) {
                val event = StringDecoder.decode(byteArrayOf(), 151)
                val key = StringDecoder.decode(byteArrayOf(), 109)
                val value = StringDecoder.decode(byteArrayOf(), 63)
                EventTracker.report(event, hashMapOf(Pair(key, value)))
                trackedCount.incrementAndGet()
            }
            hostApi.onActivityCreated(activity)
            if (isLogEnabled(1)) {
                Logger.debug(StringDecoder.decode(byteArrayOf(), 81) + createdCount.get())
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            createdCount.decrementAndGet()
            if (activity is TrackedActivity) {
                trackedCount.decrementAndGet()
            }
            if (isLogEnabled(1)) {
                Logger.debug(Base64Decryptor.decryptBase64(byteArrayOf(), 100) + createdCount.get())
            }
        }

        override fun onActivityPaused(activity: Activity) {
            hostApi.onActivityPaused(activity)
            lastPauseTime = System.currentTimeMillis()
            val count = resumedCount.decrementAndGet()
            resumedState.postValue(count)
        }

        override fun onActivityResumed(activity: Activity) {
            hostApi.onActivityResumed(activity)
            currentActivity = WeakReference(activity)
            val count = resumedCount.incrementAndGet()
            resumedState.postValue(count)
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount.incrementAndGet()
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount.decrementAndGet()
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        }
    }
}
