package app.battery.popup.scenes

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import app.cache.entry.SceneConfig
import app.cache.entry.Task
import app.di.component.AppComponentHolder
import app.media.download.ProgressListener
import app.scenes.lifecycle.ui.popup.ad.status.fragment.install.PreInstallFragment
import app.scenes.popup.manager.PopupScene
import java.util.concurrent.atomic.AtomicReference

/**
 * 安装新应用后的弹窗（与卸载后的 AppRemovePopupTasks 成对）
 * Its texts stand nowhere in the code, so they are left empty.
 */
class InstallPopupScene : PopupScene() {

    /** The app just installed: its icon and name, shown on the page. */
    class InstalledApp(val icon: Drawable?, val owner: String)

    @JvmField
    val pendingTask = AtomicReference<InstalledApp>()

    // Shows for an app that is installed: its icon and name are kept for the page.
    override suspend fun shouldShow(data: Any?): Boolean {
        val packageName = data as? String
        if (packageName.isNullOrEmpty()) return false
        val pm = AppComponentHolder.baseAppComponent.application().packageManager
        val info = try {
            pm.getApplicationInfo(packageName, 0)
        } catch (e: Exception) {
            return false
        }
        pendingTask.set(InstalledApp(pm.getApplicationIcon(info), pm.getApplicationLabel(info).toString()))
        return true
    }

    override fun createFragment(listener: ProgressListener<Fragment, Boolean>): Fragment =
        PreInstallFragment().also { it.resultCallback = listener }

    override fun createScene(): Task = untitledScene(6, 20).also { it.footer = "" }

    override fun getConfig(): SceneConfig = twoStepConfig()
}
