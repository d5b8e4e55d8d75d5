/*
 * Keeps live lists of created and resumed activities and relays each lifecycle event to listeners
 * added to callbacks. The lists change only when an inner LifecycleCallbacks object gets events,
 * and that object updates the lists of the tracker it was made from. Each handler logs first, then
 * updates the lists, and only then calls the listeners, so a listener already sees the updated
 * lists. A single tracker is shared through the companion's lazy instance.
 */
package app.autosize.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.util.CoroutineUtils
import app.image.log.Logger
import app.security.crypto.Base64Decryptor
import app.storage.files.DirectoryKey
import support.state.ValueHolder
import app.security.crypto.StringDecoder
import java.util.ArrayList

/**
 * Activity生命周期跟踪器
 *
 * 作用：记录已创建的Activity和处于恢复状态的Activity，
 *         并把每个生命周期事件转发给外部注册的监听器
 */
class ActivityTracker {
    // 外部注册的Activity生命周期监听器

    val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = ArrayList()

    // 已创建且尚未销毁的Activity列表
    val startedActivities = ArrayList<Activity>()

    // 已恢复且尚未暂停的Activity列表
    val resumedActivities = ArrayList<Activity>()

    // 暂停时更新：是否仍有处于恢复状态的Activity
    val hasResumedActivity = ValueHolder(false)

    /**
     * Activity生命周期回调监听器
     * 记录所有Activity的生命周期事件，并转发给外部监听器
     */
    inner class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        /**
         * Activity创建时回调
         * 作用：记录新创建的Activity到已创建列表中
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // No duplicate check is made, so an activity reported as created twice is listed
            // twice.
            Logger.log(DirectoryKey.instance,Base64Decryptor.decryptBase64(byteArrayOf(), 100),StringDecoder.decode(byteArrayOf(), 66) + activity)

            // 将新创建的Activity添加到已创建列表
            startedActivities.add(activity)
            // 通知外部监听器
            for (callback in callbacks) callback.onActivityCreated(activity, savedInstanceState)
        }

        /**
         * Activity销毁时回调
         * 作用：从列表中移除已销毁的Activity
         */
        override fun onActivityDestroyed(activity: Activity) {
            // ArrayList.remove drops only the first match and does nothing if the activity is
            // absent; resumedActivities is left untouched here.
            Logger.log(DirectoryKey.instance,Base64Decryptor.decryptBase64(byteArrayOf(), 147),StringDecoder.decode(byteArrayOf(), 203) + activity)

            // 从已创建列表中移除已销毁的Activity
            startedActivities.remove(activity)
            // 通知外部监听器
            for (callback in callbacks) callback.onActivityDestroyed(activity)
        }

        /**
         * Activity暂停时回调
         * 作用：从恢复列表中移除已暂停的Activity
         */
        override fun onActivityPaused(activity: Activity) {
            // For example, with [A, B] resumed, pausing A leaves one entry and sets true; pausing
            // B then leaves none and sets false. The flag is written only here, so after a resume
            // it keeps the value from the last pause.
            Logger.log(DirectoryKey.instance,StringDecoder.decode(byteArrayOf(), 108),Base64Decryptor.decryptBase64(byteArrayOf(), 176) + activity)

            // 从恢复列表中移除已暂停的Activity
            resumedActivities.remove(activity)
            // 更新是否有Activity恢复的标志
            hasResumedActivity.update(resumedActivities.size > 0)
            // 通知外部监听器
            for (callback in callbacks) callback.onActivityPaused(activity)
        }

        /**
         * Activity恢复时回调
         * 作用：将Activity添加到恢复列表
         */
        override fun onActivityResumed(activity: Activity) {
            // Added without a duplicate check, so a repeated resume with no pause between adds a
            // second entry, and one pause then removes only one.
            Logger.log(DirectoryKey.instance,Base64Decryptor.decryptBase64(byteArrayOf(), 67),Base64Decryptor.decryptBase64(byteArrayOf(), 191) + activity)

            // 将Activity添加到恢复列表
            resumedActivities.add(activity)
            // 通知外部监听器
            for (callback in callbacks) callback.onActivityResumed(activity)
        }

        /**
         * 保存Activity状态时回调
         * 作用：记录状态保存事件
         */
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            // This handler and the start and stop handlers only log and relay the event; they
            // leave both lists and the flag unchanged.
            Logger.log(DirectoryKey.instance,Base64Decryptor.decryptBase64(byteArrayOf(), 187),StringDecoder.decode(byteArrayOf(), 152) + activity)
            // 通知外部监听器

            for (callback in callbacks) callback.onActivitySaveInstanceState(activity, outState)
        }

        /**
         * Activity启动时回调
         * 作用：记录Activity启动事件
         */
        override fun onActivityStarted(activity: Activity) {
            Logger.log(DirectoryKey.instance,Base64Decryptor.decryptBase64(byteArrayOf(), 24),StringDecoder.decode(byteArrayOf(), 94) + activity)
            // 通知外部监听器

            for (callback in callbacks) callback.onActivityStarted(activity)
        }

        /**
         * Activity停止时回调
         * 作用：记录Activity停止事件
         */
        override fun onActivityStopped(activity: Activity) {
            Logger.log(DirectoryKey.instance,Base64Decryptor.decryptBase64(byteArrayOf(), 170),StringDecoder.decode(byteArrayOf(), 230) + activity)
            // 通知外部监听器

            for (callback in callbacks) callback.onActivityStopped(activity)
        }
    }

    /**
     * The tracker is created when instance.value is first read.
     */
    companion object {

        // ActivityTracker单例实例
        val instance: Lazy<ActivityTracker> = CoroutineUtils.lazyInit { ActivityTracker() }

        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            // 解码结果未被使用
            StringDecoder.decode(byteArrayOf(), 178)
        }

    }
}
