package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust

import android.content.Intent
import app.ui.container.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DustFragmentTest {

    // The route's page shows its layout with its view model; the vibrator service's name is a hidden string,
    // empty at run time, so the vibration helper's cast of getSystemService fails when the page sets up: the
    // code's own behaviour
    @Test
    fun dustPageStopsAtTheHiddenVibratorServiceName() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", "/new_tools/dust")
        val page = Robolectric.buildActivity(ContainerActivity::class.java, intent)
        val failure = runCatching { page.setup() }.exceptionOrNull()
        assertTrue(failure.toString(), failure is NullPointerException)
        assertTrue(failure!!.stackTrace.first { it.className.startsWith("com.vellafen") }.className.endsWith(".DustHelper"))
        val fragment = page.get().supportFragmentManager.fragments.single() as DustFragment
        assertEquals(null, fragment.getViewModel().tabIndex.value)
        assertEquals(1, fragment.getBinding().titleBar.childCount)
    }
}
