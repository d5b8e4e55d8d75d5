/*
 * Sends tracking events to TJManager with the device info map from DeviceInfo; trackWithParams
 * also merges the caller's parameters over that map.
 */
package app.tj.analytics

import android.content.Context
import app.di.component.AppComponentHolder
import app.console.props.callback.DeviceInfo
import app.deeplink.Tracker
import app.security.crypto.Base64Decryptor
import com.vimedia.tj.TJManager

class TjEventReporter : Tracker {
    companion object {
        init {
            Base64Decryptor.decrypt(byteArrayOf(), 135)
        }
    }

    /**
     * Resolved lazily on the first event, so the app component must be set up before any tracking
     * call.
     */
    private val context: Context by lazy { AppComponentHolder.baseAppComponent.appContext }

    override fun track(event: String) {
        val props = DeviceInfo.getDeviceInfo(false)
        TJManager.getInstance().event(context, event, props)
    }

    override fun trackWithParams(event: String, params: Map<String, String>) {
        val props = DeviceInfo.getDeviceInfo(false)

        if(!params.isNullOrEmpty()){
            props.putAll(params)
        }

        TJManager.getInstance().event(context, event, props)
    }
}
