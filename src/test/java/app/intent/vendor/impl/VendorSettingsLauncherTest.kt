package app.intent.vendor.impl

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VendorSettingsLauncherTest {

    // The maker's storage page is named by hidden strings (empty at run time): on a device that has no such
    // page the launch fails and the opener falls back to Android's own storage settings; the fallback
    // opener reports false even when Android's settings home opens
    @Test
    fun vendorPageMissingFallsBackToAndroidSettings() {
        val app: Application = RuntimeEnvironment.getApplication()
        val shadowApp = shadowOf(app)
        shadowApp.checkActivities(true)
        for (action in listOf(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, Settings.ACTION_SETTINGS)) {
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(action), ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Settings" }
            })
        }

        assertTrue(VendorSettingsLauncher().openStorageSettings(app))
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, shadowApp.nextStartedActivity.action)

        assertFalse(VendorSettingsLauncher().openFallbackSettings(app))
        assertEquals(Settings.ACTION_SETTINGS, shadowApp.nextStartedActivity.action)

        shadowApp.checkActivities(false)
        assertTrue(VendorSettingsLauncher().openPowerSettings(app))
        assertEquals(ComponentName("", ""), shadowApp.nextStartedActivity.component)
    }
}
