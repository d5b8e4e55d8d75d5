/*
 * Supplies app metadata and host hooks from the application context. appId, appKey, channel and
 * projectId are read through PopupViewModel.readString with decoded keys, while the name and
 * version come from PackageManager. Every getter recomputes its value on each access instead of
 * caching it. The build numbers are fixed constants, featureSwitch reports every feature as off,
 * and the lifecycle, ad and logging hooks do nothing. init publishes a Resource to StateCenter,
 * and setEnvironment supplies the single entry that getOptions returns.
 */
package app.di.component.impl

import app.core.base.common.utils.ThemeResolver.PopupViewModel
import app.di.component.AppComponentHolder as BaseComponentHolder
import app.security.crypto.Base64Decryptor
import app.host.FeatureSwitch
import app.host.HostApi
import app.media.download.Resource
import app.media.state.center.StateCenter
import app.security.crypto.StringDecoder
import androidx.lifecycle.MutableLiveData as oo0o0O0O
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

/**
 * HostApi的默认实现
 */
class AppInfoImpl : HostApi {
    /**
     * Starts false and observeConsent returns it unchanged; nothing in this class ever sets it to
     * true.
     */
    @JvmField
    val adState = oo0o0O0O(false)
    /**
     * A single DisabledFeatures instance, shared by every featureSwitch read.
     */
    @JvmField
    val toggle = DisabledFeatures()
    
    override val appId: String get() {
        val context = BaseComponentHolder.baseAppComponent.appContext
        return PopupViewModel.readString(
            context, 
            StringDecoder.decryptString(byteArrayOf(), 50),
            ""
        )
    }
    override val appKey: String get() {
        val context = BaseComponentHolder.baseAppComponent.appContext
        return PopupViewModel.readString(
            context, 
            StringDecoder.decryptString(byteArrayOf(), 218),
            ""
        )
    }
    override val appName: String get() {
        val context = BaseComponentHolder.baseAppComponent.appContext
        val packageName = context.packageName
        return try {
            // Flags of 0 request no extra package data; only the label from applicationInfo is
            // needed, resolved through the same PackageManager.
            context.packageManager.getPackageInfo(packageName, 0).run {
                applicationInfo.loadLabel(context.packageManager)
            }.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
    override val appVersion: String get() {
        val context = BaseComponentHolder.baseAppComponent.appContext
        val packageName = context.packageName
        return try {
            context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
    override val buildNumber: Int get() = 1
    override val versionCode: Int get() = 4
    override val minSdkVersion: Int get() = 3
    override val targetSdkVersion: Int get() = 2
    override val packageName: String get() {
        val context = BaseComponentHolder.baseAppComponent.appContext
        return context.packageName
    }
    override val channel: String get() {
        val context = BaseComponentHolder.baseAppComponent.appContext
        return PopupViewModel.readString(
            context, 
            Base64Decryptor.decryptBase64(byteArrayOf(), 21),
            Base64Decryptor.decryptBase64(byteArrayOf(), 241)
        )
    }
    override val lsn: String get() = Base64Decryptor.decryptBase64(byteArrayOf(), 42)
    /**
     * sessionId mirrors lsn, so both decode the same value on every read.
     */
    override val sessionId: String get() = lsn
    override val deviceId: String get() = StringDecoder.decryptString(byteArrayOf(), 175)
    override val oaid: String get() = ""
    override val userId: String get() = ""
    override val projectId: String get() {
        val context = BaseComponentHolder.baseAppComponent.appContext
        return PopupViewModel.readString(
            context, 
            Base64Decryptor.decryptBase64(byteArrayOf(), 133),
            ""
        )
    }

    override val featureSwitch: FeatureSwitch get() = toggle
    override val userAgent: String get() = ""
        
    /**
     * Ignores the context argument and posts a Resource built from 1 and a decoded message to the
     * shared StateCenter state.
     */
    override fun init(context: Context) {
        val message = StringDecoder.decryptString(byteArrayOf(), 193)
        StateCenter.getInstance().state.setValue(Resource(1, message))
    }
    override fun observeConsent(): oo0o0O0O<Boolean> = adState
        
    /**
     * The hooks from preloadAds through release have empty bodies, so calling them has no effect.
     */
    override fun preloadAds() {
    }
        
    override fun logEvent(event: String) {
    }
    
    override fun setLogLevel(level: Int) {
    }
    
    override fun attachActivity(activity: Activity) {
    }
    
    override fun pauseActivity(activity: Activity) {
    }
    
    override fun detachActivity(activity: Activity) {
    }
    
    override fun release() {
    }

    /**
     * Stays an empty string until setEnvironment is called; each call overwrites the previous
     * value.
     */
    @JvmField
    var environment = ""

    override fun setEnvironment(env: String) {
        environment = env
    }

    /**
     * Builds a new one-entry map on each call, so later setEnvironment calls do not change maps
     * that were already returned.
     */
    override fun getOptions(): Map<String, String> = mapOf("environment" to environment)
}
