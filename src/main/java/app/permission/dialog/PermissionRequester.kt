/*
 * Checks whether the app already has read access, using persisted read permission on Android R and
 * later and a runtime permission check on earlier versions. If access is granted, it reports true
 * at once; otherwise it logs an event with the activity's string form and requests permissions
 * through RxPermissions, passing each result to PermissionResultHandler.
 */
package app.permission.dialog

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.storage.files.hasPersistedReadPermission
import app.storage.files.isAndroidROrLater
import app.drawing.shape.storage.EventReporter
import app.security.crypto.StringDecoder as ByteDecoder
import com.tbruyelle.rxpermissions3.RxPermissions
import app.security.crypto.StringDecoder

/**
 * 权限请求器
 */
object PermissionRequester {

    /**
     * 请求权限
     * 
     * @param activity 当前Activity
     * @param callback 权限结果回调，true表示已授权
     */
    @JvmStatic
    fun requestPermission(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        // 检查是否有权限
        val hasPermission = if (isAndroidROrLater()) {
            hasPersistedReadPermission(activity)
        } else {
            ContextCompat.checkSelfPermission(activity, StringDecoder.decode(byteArrayOf(), 34)) == PackageManager.PERMISSION_GRANTED
        }

        if (hasPermission) {
            // In this case the callback runs synchronously, before requestPermission returns.
            callback(true)
        } else {
            // 请求权限
            val rxPermissions = RxPermissions(activity)
            EventReporter.shared.logEventWithValue(ByteDecoder.decode(byteArrayOf(), 10), activity.toString())
            val permissions = arrayOf<String>()
            rxPermissions.requestEach(*permissions)
                .subscribe(PermissionResultHandler(callback, activity))
        }
    }
}
