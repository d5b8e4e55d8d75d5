/*
 * Implements the host API for an ad SDK. init wires up the config manager, ad parameter callback,
 * config listeners and SDK bootstrap, then sets up screen adaptation and session reporting while
 * the shared adapt state is not yet marked done. A config-change listener reads the two buy
 * channels and publishes through matchState whether they count as matched; observeMatch exposes
 * that holder. The identifier getters (lsn, getRawLsn, deviceId, oaid) return an empty string
 * until init has run, while the app metadata getters read straight from the native utils.
 */
package ad.sdk.impl

import app.host.FeatureSwitch
import app.host.HostApi
import app.di.component.impl.AppInfoImpl
import app.base.api.util.CoroutineHelper
import app.base.api.util.InitTracer
import app.deeplink.Tracker
import app.log.EventLog
import app.common.core.report.session.SessionReporter
import app.config.Debugger
import app.platform.core.config.hub.ConfigCallback
import app.platform.core.config.hub.InitConfig
import app.platform.core.config.hub.SdkBootstrap
import app.quota.service.ServiceHolder
import app.platform.core.storage.prefs.KeyValueStore
import sdk.config.ConfigManager
import app.sdk.ad.debug.DebugHook
import app.sdk.ad.debug.StrongRefHolder
import ad.nativead.render.AdEventLogger as ADParamCallback
import app.autosize.lifecycle.AutoSizeAdapter
import app.sdk.screen.ScreenAdaptState
import app.sdk.screen.log.Logger
import app.sdk.screen.tag.LogTag
import app.security.crypto.Base64Decryptor

import android.app.Activity
import android.app.Application
import android.content.Context

import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.CoreNative
import com.vimedia.track.TrackManager

import java.util.concurrent.atomic.AtomicBoolean

import me.jessyan.autosize.AutoSizeConfig

import support.state.ValueHolder
import ad.sdk.impl.CfgResultChecker as AdFeatureSwitch
import app.security.crypto.StringDecoder

/**
 * Every HostApi member not overridden here is delegated to an AppInfoImpl instance.
 */
class AdSdkController : HostApi by AppInfoImpl() {

    /**
     * Set by the first init call; the identifier getters check it and return an empty string
     * before then.
     */
    @JvmField
    val initialized = AtomicBoolean(false)
    /**
     * Refreshed each time the listener in init runs; a null value from the utils becomes an empty
     * string.
     */
    @JvmField
    var buyChannel = ""
    @JvmField
    var buyChannel2 = ""
    /**
     * Holds true only when buyChannel is non-empty and differs from both reserved values.
     */
    @JvmField
    val matchState = ValueHolder<Boolean>()
    @JvmField
    val configStore = AdFeatureSwitch()

    override fun init(context: Context) {
        // compareAndSet lets only the first caller proceed, even across threads; every later call
        // returns at once.
        if (!initialized.compareAndSet(false, true)) return
        InitTracer.mark(Base64Decryptor.decryptBase64(byteArrayOf(), 243))
        val manager = ConfigManager.instance
        // The manager needs an Application, so the cast throws if applicationContext is anything
        // else.
        manager.init(context.applicationContext as Application)
        ADManager.getInstance().setADParamCallback(ADParamCallback())
        run {
            val callback = ConfigCallback.instance()
            // The listener is added first and then replayed for configs that are already loaded,
            // so a config that arrived before init still reaches the manager.
            val configListener = manager.ConfigListener()
            callback.listeners.add(configListener)
            if (callback.adConfig != null) configListener.onConfigChanged(CFGTYPE.CTYPE_AD, CFGCODE.SUCCESS)
            if (callback.mmConfig != null) configListener.onConfigChanged(CFGTYPE.CTYPE_MM, CFGCODE.SUCCESS)
        }
        // The SDK is bootstrapped with ads, downloads, splash and privacy all turned off.
        val options = InitConfig.Options()
        options.adEnabled = false
        options.downloadEnabled = false
        options.splashEnabled = false
        options.privacyEnabled = false
        SdkBootstrap.init(context, InitConfig(options, null))
        // The helper is assigned before the flag check because the session reporter below reads it
        // from the adapt state.
        ScreenAdaptState.instance().helper = CoroutineHelper.instance()
        val adaptState = ScreenAdaptState.instance()
        // The flag may hold null, so it is compared against true. The block sets the flag at its
        // end so it does not run again.
        if (adaptState.doneFlag.get() != true) {
            SessionReporter.instance.helper = adaptState.helper
            SessionReporter.instance.start()
            Logger.tag(LogTag.MAIN, StringDecoder.decode(byteArrayOf(), 136), StringDecoder.decode(byteArrayOf(), 11))
            AutoSizeConfig.getInstance().onAdaptListener = AutoSizeAdapter()
            // Activities listed here are excluded from AutoSize adaptation
            listOf(*arrayOf<String>())
                .map { name ->
                    try {
                        // A name that does not resolve maps to null and is skipped, so one missing
                        // activity does not abort init.
                        Class.forName(name)
                    } catch (e: Exception) {
                        null
                    }
                }
                .forEach { cls ->
                    cls?.let { AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(it) }
                }
            adaptState.doneFlag.set(true)
            Logger.tag(LogTag.MAIN, StringDecoder.decode(byteArrayOf(), 145), Base64Decryptor.decryptBase64(byteArrayOf(), 89))
        }
        // Called for its side effect of obtaining the shared instance.
        StrongRefHolder.instance()
        if (Debugger.isDebugEnabled()) {
            Tracker.instance().listener.set(DebugHook)
        }
        val updateFlow = ConfigCallback.instance()
        val listener = object : ConfigCallback.ConfigListenerStub() {
            override fun onChanged(primary: String?, secondary: String?) {
                buyChannel = Utils.getBuyChannel() ?: ""
                buyChannel2 = Utils.getBuyChannel2() ?: ""
                // Example: an empty channel gives false; a non-empty channel gives true unless it
                // equals either reserved value.
                val matched: Boolean = if (buyChannel.isNotEmpty() &&
                    buyChannel != Base64Decryptor.decryptBase64(byteArrayOf(), 199) &&
                    buyChannel != Base64Decryptor.decryptBase64(byteArrayOf(), 83)) {
                    true
                } else {
                    false
                }
                matchState.value = matched
                EventLog.log(
                    Base64Decryptor.decryptBase64(byteArrayOf(), 201) + buyChannel +
                        StringDecoder.decode(byteArrayOf(), 57) + buyChannel2 +
                        StringDecoder.decode(byteArrayOf(), 183) + matched
                )
            }
        }
        // When the ad SDK is not used, the listener runs once immediately and is never registered;
        // otherwise it is handed to the config callback.
        if (!ServiceHolder.instance().isUseAdSdk) {
            listener.onChanged("notMatch", "notMatch")
        } else {
            updateFlow.register(listener)
        }
    }

    /**
     * Prefers get_c_lsn. An exception or an empty result falls back to get_lsn; for example, if
     * get_c_lsn throws, the result is "" and get_lsn is returned.
     */
    override val lsn: String get() {
        if (!initialized.get()) {
            EventLog.warn(StringDecoder.decode(byteArrayOf(), 205), StringDecoder.decode(byteArrayOf(), 212))
            return ""
        }
        val result: String? = try {
            Utils.get_c_lsn()
        } catch (e: Exception) {
            ""
        }
        if (!result.isNullOrEmpty()) {
            return result
        }
        return Utils.get_lsn()
    }

    /**
     * Unlike lsn, this skips the get_c_lsn lookup.
     */
    fun getRawLsn(): String {
        if (!initialized.get()) {
            EventLog.warn(StringDecoder.decode(byteArrayOf(), 255), Base64Decryptor.decryptBase64(byteArrayOf(), 181))
            return ""
        }
        return Utils.get_lsn()
    }

    /**
     * These metadata getters do not check initialized.
     */
    override val projectId: String get() = Utils.get_prjid()
    override val appId: String get() = Utils.get_appid()
    override val appKey: String get() = Utils.get_appkey()
    override val packageName: String get() = Utils.get_package_name()
    override val appName: String get() = Utils.get_appname()
    override val channel: String get() = Utils.getChannel()
    override val appVersion: String get() = Utils.get_app_ver()
    override val deviceId: String get() {
        if (!initialized.get()) {
            EventLog.warn(StringDecoder.decode(byteArrayOf(), 230), StringDecoder.decode(byteArrayOf(), 211))
            return ""
        }
        // A null id becomes an empty string.
        return Utils.get_fixImei() ?: ""
    }

    override val oaid: String get() {
        if (!initialized.get()) {
            EventLog.warn(Base64Decryptor.decryptBase64(byteArrayOf(), 59), StringDecoder.decode(byteArrayOf(), 26))
            return ""
        }
        return Utils.get_oaid()
    }

    fun currentBuyChannel(): String = buyChannel
    fun currentBuyChannel2(): String = buyChannel2
    fun setActiveFlag(flag: Int) {
        TrackManager.getInstance().setActiveFlag(flag)
    }

    /**
     * The hub is obtained before the native update, in the same order updateAdConfig uses.
     */
    fun updateMmChannel() {
        configHub()
        CoreNative.nativeUpdateMMChl()
    }

    fun updateAdConfig() {
        configHub()
        CoreNative.nativeUpdateADCfg()
    }

    fun setAppExtra(json: String) {
        ConfigCallback.instance()
        // The JSON is stored under the sdk_app_extra key.
        KeyValueStore.put("sdk_app_extra", json)
    }

    /**
     * Each status method returns the stored value for one config type.
     */
    fun mmConfigStatus(): Int = ConfigStore.getValue(CFGTYPE.CTYPE_MM)
    fun adConfigStatus(): Int = ConfigStore.getValue(CFGTYPE.CTYPE_AD)
    fun gameConfigStatus(): Int = ConfigStore.getValue(CFGTYPE.CTYPE_GAME)
    fun xyxConfigStatus(): Int = ConfigStore.getValue(CFGTYPE.CTYPE_XYX)
    fun observeMatch(): ValueHolder<Boolean> = matchState

    fun configHub(): ConfigCallback = ConfigCallback.instance()

    /**
     * These activity callbacks do nothing in this class.
     */
    override fun onActivityPaused(activity: Activity?) {}
    override fun onActivityCreated(activity: Activity?) {}
    override fun onActivityResumed(activity: Activity?) {}

    /**
     * Callers of featureSwitch all receive the same configStore instance.
     */
    override val featureSwitch: FeatureSwitch get() = configStore

    companion object {
        init { StringDecoder.decode(byteArrayOf(), 136) }
    }
}
