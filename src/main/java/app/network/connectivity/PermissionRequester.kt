/*
 * Requests a set of Android runtime permissions through RxPermissions and reports the outcome
 * through callbacks. The public requestPermissions either returns success at once or removes one
 * specific permission from the list and requests it alone first. Once that request terminates, the
 * private overload requests the rest, writes a boolean preference and passes the result to
 * permissionCallback. rationaleCallback is told whether the separate request ran. showRationale is
 * a separate flow of up to two chained dialogs whose answer goes to its own callback.
 */
package app.network.connectivity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.log.EventLog as Logger
import app.base.common.util.storage.prefs.AppPreferences
import app.media.download.ResultCallback
import app.text.links.ConfirmDialogFragment as FollowUpDialogFragment
import app.text.links.WelcomeDialogFragment
import app.util.CoroutineUtils
import app.storage.scan.LogHelper as EventReporter
import app.config.AppBootstrap as AppConfig
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * 权限申请入口。
 *
 * 通过 RxPermissions 申请一组权限；其中的特殊权限会先单独申请，
 * 完成（或出错）后再申请其余权限。
 */
internal object PermissionRequester {

    /** Unsuccessful results counted by PermissionRetryLambda; it gives up at the second. */
    var pendingCount = 0

    /**
     * A new tagged logger is built on every call, so callers get no shared instance.
     */
    fun createPermissionHelper(): Logger.Logger {
        return Logger.tag(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 6))
    }

    /**
     * 弹出说明对话框；未确认（结果不是 -1）时再弹出第二个对话框。
     */
    fun showRationale(
        activity: FragmentActivity,
        rationaleCallback: ResultCallback<Boolean>
    ) {
        // The dialog gets an empty Bundle, so it receives no caller-specific arguments.
        val bundle = Bundle()
        val dialog = WelcomeDialogFragment()
        dialog.arguments = bundle
        dialog.showForResult(
            activity.supportFragmentManager,
            o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 119)
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { result ->
                if (result != -1) {
                    // Reached only when the first dialog's result is not -1; the follow-up's
                    // answer then decides the callback. Example: first result 0 then follow-up -1
                    // gives true, and follow-up 0 gives false.
                    val followUpBundle = Bundle()
                    val followUpDialog = FollowUpDialogFragment()
                    followUpDialog.arguments = followUpBundle
                    followUpDialog.showForResult(
                        activity.supportFragmentManager,
                        o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 131)
                    ).observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onNext = { followUpResult ->
                            rationaleCallback.accept(followUpResult == -1)
                        })
                } else {
                    // A result of -1 from the first dialog counts as acceptance, so no second
                    // dialog is shown.
                    rationaleCallback.accept(true)
                }
            })
    }

    fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<String>,
        rationaleCallback: ResultCallback<Boolean>,
        permissionCallback: ResultCallback<Boolean>
    ) {
        createPermissionHelper().log(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 82))
        // With nothing to request, success is reported at once; rationaleCallback is never called
        // on this path.
        if (permissions.isEmpty()) {
            permissionCallback.accept(true)
            return
        }
        // When the config switch is on and the stored flag is true, the whole request is skipped
        // and reported as success, again without calling rationaleCallback.
        if (AppConfig.isEnabled() && AppPreferences.getBoolean(
                o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 36),
                false
            )
        ) {
            permissionCallback.accept(true)
            return
        }
        // One RxPermissions instance bound to the activity is created here and handed to the
        // private overload for the second stage.
        val rxPermissions = RxPermissions(activity)
        // 把特殊权限从列表中剔除，并记录是否包含它
        var requestSpecial = false
        val filteredPermissions = ArrayList<String>()
        // Every occurrence of the special permission is dropped and noted. Example: [A, special,
        // B] gives filteredPermissions [A, B] and requestSpecial true.
        for (permission in permissions) {
            val keep = permission != O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 109)
            if (!keep) {
                requestSpecial = true
            }
            if (keep) {
                filteredPermissions.add(permission)
            }
        }
        val remainingPermissions = filteredPermissions.toTypedArray()
        // This event is logged before any permission prompt is shown.
        EventReporter.logEvent(
            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 47),
            CoroutineUtils.mapOf(
                Pair(
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 30),
                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 248)
                )
            )
        )

        // The special permission's grant result is ignored. The remaining permissions are
        // requested only after that request completes or fails, so the two prompts never overlap.
        if (request@ requestSpecial) {
            rxPermissions.request(O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 59))
                .doOnComplete {
                    rationaleCallback.accept(true)
                    requestPermissions(rxPermissions, remainingPermissions, permissionCallback)
                }
                .doOnError {
                    rationaleCallback.accept(true)
                    requestPermissions(rxPermissions, remainingPermissions, permissionCallback)
                }
                .subscribe()
        } else {
            // Without the special permission, rationaleCallback gets false and the remaining
            // permissions are requested immediately.
            rationaleCallback.accept(false)
            requestPermissions(rxPermissions, remainingPermissions, permissionCallback)
        }
    }

    /**
     * Second stage: requests whatever is left after the special permission was removed.
     */
    private fun requestPermissions(
        rxPermissions: RxPermissions,
        permissions: Array<String>,
        permissionCallback: ResultCallback<Boolean>
    ) {
        // An empty list here, for example when the input held only the special permission, means
        // success without a prompt. A flag is still stored as true.
        if (permissions.isEmpty()) {
            EventReporter.logEvent(
                o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 168),
                CoroutineUtils.mapOf(
                    Pair(
                        O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 31),
                        o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 32)
                    )
                )
            )
            AppPreferences.putBoolean(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 31), true)
            permissionCallback.accept(true)
            return
        }
        // RxPermissions emits one Boolean for the whole group, true only if every permission was
        // granted. onNext stores a true flag whatever the grant result and forwards the result.
        // onError stores false and reports failure.
        rxPermissions.request(*permissions).subscribeBy(
            onError = {
                EventReporter.logEvent(
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 236),
                    CoroutineUtils.mapOf(
                        Pair(
                            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 224),
                            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 111)
                        )
                    )
                )
                AppPreferences.putBoolean(
                    O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 221),
                    false
                )
                permissionCallback.accept(false)
            },
            onNext = { granted ->
                EventReporter.logEvent(
                    o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 219),
                    CoroutineUtils.mapOf(
                        Pair(
                            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 248),
                            O00O0O00.o00Ooo.ooOoo0.ooO0o0oO.ooO0o0oO.ooO0o0oO.ooO0o0oO(byteArrayOf(), 251)
                        )
                    )
                )
                AppPreferences.putBoolean(o00oo00O.o0ooO0O.o00Ooo.oo0O.ooO0o0oO.oo000oo0(byteArrayOf(), 76), true)
                permissionCallback.accept(granted)
            }
        )
    }
}
