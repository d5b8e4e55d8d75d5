/*
 * Receives an rxpermissions Permission result as an RxJava Consumer and routes it three ways. A
 * grant reports true to the wrapped Java Consumer, and a denial that has a rationale reports
 * false. Any other denial shows PermissionDialogFragment on the given activity. Each branch first
 * logs an event through EventReporter.PermissionLogger.
 */
package app.permission.dialog

import androidx.fragment.app.FragmentActivity
import java.util.function.Consumer
import com.tbruyelle.rxpermissions3.Permission as ooO0o0oO
import app.main.module.SceneResourceIds
import app.drawing.shape.storage.EventReporter
import app.context.AppContext
import io.reactivex.rxjava3.functions.Consumer as O00O0O00_2

class PermissionResultConsumer<T : Any>(
    @JvmField val consumer: Consumer<Boolean>,
    @JvmField val activity: FragmentActivity
) : O00O0O00_2<T> {
    // 把 T 强转为权限结果
    override fun accept(event: T) {
        // The cast throws ClassCastException if the stream emits anything other than a Permission,
        // so this consumer fits only streams of Permission objects.
        val eventInfo = event as ooO0o0oO
        // Branch order matters: granted is tested first, so the rationale flag is consulted only
        // for a denial.
        when {
            eventInfo.granted -> {
                EventReporter.PermissionLogger.logEventWithExtra(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 199),
                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 34))
                consumer.accept(true)
            }
            eventInfo.shouldShowRequestPermissionRationale-> {
                EventReporter.PermissionLogger.logEventWithExtra(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 224),
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 36))
                consumer.accept(false)
            }
            else -> {
                // In this branch the consumer is never called and the outcome is left to the
                // dialog, whose title and text come from SceneResourceIds strings read through
                // AppContext.
                EventReporter.PermissionLogger.logEventWithExtra(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 65),
                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 23))
                val titleText = AppContext.getResources2().getString(
                    SceneResourceIds.scenes_write_phone_permission
                )
                val descText = AppContext.getResources2().getString(
                    SceneResourceIds.scenes_clean_need_permiss
                )
                val dialog = PermissionDialogFragment.newInstance(titleText, descText)
                dialog.show(activity.supportFragmentManager, O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(
                    byteArrayOf(),
                    110
                ), activity.toString())
            }
        }
    }

}
