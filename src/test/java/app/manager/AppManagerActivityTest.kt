package app.manager

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppManagerActivityTest {

    private fun installApp(name: String, size: Int) {
        val apk = File.createTempFile(name, ".apk").apply { writeBytes(ByteArray(size)) }
        val info = PackageInfo().apply {
            packageName = "test.$name"
            applicationInfo = ApplicationInfo().apply {
                packageName = "test.$name"
                sourceDir = apk.path
            }
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
    }

    // The app manager, opened by its route with two apps installed, stops in onCreate: its
    // toolbar title colour is a hidden string, empty at run time, and Color.parseColor("") throws
    // before the pages that list the apps and their sizes are made
    @Test
    fun openingStopsAtTheHiddenTitleColour() {
        installApp("alpha", 3000)
        installApp("beta", 5000)
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/cl/fragment/app_manager").navigation(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(AppManagerActivity::class.java.name, intent.component?.className)

        val error = assertThrows(StringIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(AppManagerActivity::class.java, intent).setup()
        }
        val frame = error.stackTrace.first { it.className == AppManagerActivity::class.java.name }
        assertEquals("onCreate", frame.methodName)
        assertEquals("parseColor", error.stackTrace.first { it.className == "android.graphics.Color" }.methodName)
    }
}
