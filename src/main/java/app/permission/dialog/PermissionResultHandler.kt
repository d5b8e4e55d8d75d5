/*
 * Handles an rxpermissions Permission result as an RxJava Consumer, delivering the outcome to a
 * Kotlin (Boolean) -> Unit callback. The callback gets true when permission is granted and false
 * when a rationale should be shown. In every other case the callback is not called, and a
 * PermissionDialogFragment is shown on the activity's support FragmentManager instead. Each branch
 * logs through EventReporter.PermissionLogger before acting.
 */
package app.permission.dialog

import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions3.Permission as ooO0o0oO
import app.main.module.SceneResourceIds
import app.drawing.shape.storage.EventReporter
import app.context.AppContext
import io.reactivex.rxjava3.functions.Consumer as O00O0O00_2

class PermissionResultHandler<T : Any>(
    @JvmField val callback: (Boolean) -> Unit,
    @JvmField val activity: FragmentActivity
) : O00O0O00_2<T> {
    // 把 T 强转为权限结果
    override fun accept(event: T) {
        // Any event that is not a Permission makes this cast throw ClassCastException.
        val permissionEvent = event as ooO0o0oO

        // granted is checked first, so the rationale branch only ever sees denied results.
        when {
            // 权限已授予
            permissionEvent.granted -> {
                EventReporter.PermissionLogger.logEventWithExtra(
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(
                        byteArrayOf(),
                        100
                    ), O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 93)
                )
                callback.invoke(true)
            }
            // 权限被拒绝
            permissionEvent.shouldShowRequestPermissionRationale -> {
                EventReporter.PermissionLogger.logEventWithExtra(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 10),
                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 75))
                callback.invoke(false)
            }
            // 其他情况，显示对话框
            else -> {
                // In rxpermissions terms this is a denial with no rationale to show, which
                // includes the case where the user chose not to be asked again; no boolean reaches
                // the caller from here.
                EventReporter.PermissionLogger.logEventWithExtra(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 140),
                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 112))
                val titleText = AppContext.getResources2().getString(
                    SceneResourceIds.scenes_write_phone_permission
                )
                val descText = AppContext.getResources2().getString(
                    SceneResourceIds.scenes_clean_need_permiss
                )
                val dialog = PermissionDialogFragment.newInstance(titleText, descText)
                dialog.show(activity.supportFragmentManager, O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(
                    byteArrayOf(),
                    187
                ), activity.toString())
            }
        }
    }
}
