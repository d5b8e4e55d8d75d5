package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio

import android.content.Intent
import app.ui.container.ContainerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AudioFragmentTest {

    // The route's page shows its layout and title bar; the audio service's name is a hidden string, empty at
    // run time, so the volume helper's cast of getSystemService fails: the code's own behaviour. The gauge's
    // animation name is hidden too: Lottie's failed load of it, made off the main thread, may come back first
    @Test
    fun volumePageStopsAtTheHiddenAudioServiceName() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", "/new_tools/audio")
        val page = Robolectric.buildActivity(ContainerActivity::class.java, intent)
        val failure = runCatching { page.setup() }.exceptionOrNull()
        if (failure is IllegalStateException) {
            assertTrue(failure.toString(), failure.message == "Unable to parse composition")
        } else {
            assertTrue(failure.toString(), failure is NullPointerException)
            assertTrue(failure!!.stackTrace.first { it.className.startsWith("com.vellafen") }.className.endsWith(".AudioHelper"))
        }
        val fragment = page.get().supportFragmentManager.fragments.single() as AudioFragment
        assertTrue(fragment.binding.titleBar.childCount == 1)
    }
}
