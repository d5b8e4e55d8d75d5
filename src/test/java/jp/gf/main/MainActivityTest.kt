package jp.gf.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.animation.SourceController
import com.mc.cpyr.lib_common.utils.Model
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    // A deep link handed to the running main screen is routed: its first rule (the prefixes are
    // hidden strings, empty here, so every uri matches it) sets the lottery model
    @Test
    fun deepLinkIsRoutedOnNewIntent() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        SourceController.setModel(Model.PHRASE)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://main/lottery")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Model.LOTTERY, SourceController.model)
        assertEquals("app://main/lottery", controller.get().pendingUri)
    }
}
