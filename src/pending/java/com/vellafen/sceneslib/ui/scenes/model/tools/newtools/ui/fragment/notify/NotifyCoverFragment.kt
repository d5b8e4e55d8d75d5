/*
 * Guides the user to grant notification-listener access for this app. When the view is set up, it
 * switches the listener service component off and back on, then calls subscribeNotifyState if
 * access already exists. Tapping the button shows a permission dialog. When the dialog result
 * arrives and access is still missing, it opens a settings screen, sets waitingForSettings and
 * starts polling. When the user comes back, onResume reads that flag; if access is still off, it
 * reports a stat event, shows a toast and closes the activity.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify

import app.common.ui.fragment.ext.action.FragmentActions
import app.framework.core.android.base.ui.BaseBindingFragment
import app.di.component.baseAppComponent
import app.media.download.ResultCallback
import app.scenes.lib.databinding.NotifyFragmentCoverBinding
import app.scenes.lib.stat.event.StatReporter
import app.notify.fragment.NotifyPermissionDialogFragment
import app.scenes.lib.ui.scenes.model.tools.newtools.util.notify.NotificationUtils
import app.ui.toast.ToastUtil
import app.security.crypto.StringDecoder

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route

import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import notify.listener.service.NotifyListenerService

/**
 * The route path lets the routing library create this fragment from a path string rather than a
 * class reference.
 */
@Route(path = "/new_tools/notify/cover")
class NotifyCoverFragment : BaseBindingFragment<NotifyFragmentCoverBinding>() {

    /**
     * Only the button flow sets this, just after launching settings. onResume clears it only when
     * access is found missing, so the leave-screen branch runs once per trip to settings. If
     * access was granted, the flag stays set.
     */
    private var waitingForSettings = false
    private val permissionDialog by lazy { NotifyPermissionDialogFragment() }

    override fun onResume() {
        super.onResume()
        if (waitingForSettings) {
            // Back from the settings page without access granted: leave the screen
            if (!NotificationUtils.isNotificationListenerEnabled(baseAppComponent.appContext())) {
                waitingForSettings = false
                // requireActivity throws when the fragment is detached, so both the report and the
                // finish need this check.
                if (isAdded) {
                    StatReporter.report(
                        StringDecoder.decode(byteArrayOf(), 229),
                        StringDecoder.decode(byteArrayOf(), 118)
                    )
                    ToastUtil.showToast(StringDecoder.decode(byteArrayOf(), 182))
                    requireActivity().finish()
                }
            }
        }
    }

    override fun initView() {
        val context = requireContext()
        // Disable and re-enable the listener component so the system rebinds it
        val packageManager = context.packageManager
        // The disable call and the enable call both pass DONT_KILL_APP, so the app process keeps
        // running while the component's state changes.
        packageManager.setComponentEnabledSetting(
            ComponentName(context, NotifyListenerService::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(context, NotifyListenerService::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        // Subscribes at once only when access is already granted; otherwise the button flow
        // handles it.
        if (NotificationUtils.isNotificationListenerEnabled(baseAppComponent.appContext())) {
            subscribeNotifyState()
        }
        binding.openPermissionButton.setOnClickListener {
            FragmentActions.with(this).execute {
                // The value emitted by the dialog is ignored. The subscriber checks the real
                // system setting again, so the listener state, not the user's choice in the
                // dialog, decides which branch runs.
                permissionDialog.showForResult(childFragmentManager, StringDecoder.decode(byteArrayOf(), 166))
                    .subscribeBy {
                        if (NotificationUtils.isNotificationListenerEnabled(baseAppComponent.appContext())) {
                            subscribeNotifyState()
                        } else {
                            val appContext = baseAppComponent.appContext()
                            try {
                                val intent = Intent(StringDecoder.decode(byteArrayOf(), 55))
                                // NEW_TASK is needed because the activity is started from the
                                // application context rather than from an activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                appContext.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                try {
                                    val intent = Intent()
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    intent.component = ComponentName(
                                        StringDecoder.decode(byteArrayOf(), 190),
                                        StringDecoder.decode(byteArrayOf(), 197)
                                    )
                                    intent.putExtra(
                                        StringDecoder.decode(byteArrayOf(), 126),
                                        StringDecoder.decode(byteArrayOf(), 87)
                                    )
                                    appContext.startActivity(intent)
                                } catch (e1: Exception) {
                                    e1.printStackTrace()
                                    Toast.makeText(
                                        appContext,
                                        StringDecoder.decode(byteArrayOf(), 189),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    e.printStackTrace()
                                }
                            }
                            // This is set even when both launches failed, so the next onResume
                            // still checks access and may close the screen.
                            waitingForSettings = true
                            // Checks the listener setting every 500 ms on the IO dispatcher until
                            // it reports enabled.
                            fragmentScope().launch(Dispatchers.IO) {
                                // Wait until notification access has been granted in the settings page
                                while (!NotificationUtils.isNotificationListenerEnabled(baseAppComponent.appContext())) {
                                    delay(500L)
                                }
                            }
                        }
                    }
            }
        }
    }

    private fun subscribeNotifyState() {
        // Returns without doing anything while the fragment is detached.
        if (!isAdded) {
            return
        }
        NotifyContentFragment().resultCallback = ResultCallback<Boolean> { }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): NotifyFragmentCoverBinding {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return NotifyFragmentCoverBinding.inflate(inflater, group, false)
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val RESULT_NONE = 0
    }
}
