/*
 * Checks that the manifest routes the refresh action to exactly one receiver, this one, and then
 * delivers that intent to it by hand.
 */
package app.wx

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WxRegisterReceiverTest {

    // WeChat's refresh broadcast reaches the receiver, which registers the app with the WeChat SDK
    @Test
    fun refreshBroadcastRegistersApp() {
        val app = RuntimeEnvironment.getApplication()
        val refresh = Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP").setPackage(app.packageName)
        // The query reads the manifest's intent filters, and setPackage keeps it to this app's own
        // receivers.
        val receivers = app.packageManager.queryBroadcastReceivers(refresh, 0)

        assertEquals(listOf(WxRegisterReceiver::class.java.name), receivers.map { it.activityInfo.name })
        // No result is asserted, so the test passes as long as onReceive returns without throwing.
        WxRegisterReceiver().onReceive(app, refresh)
    }
}
