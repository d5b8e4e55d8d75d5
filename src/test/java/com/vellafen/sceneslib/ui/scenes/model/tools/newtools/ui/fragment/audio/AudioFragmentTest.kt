package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio

import android.content.Intent
import app.ui.container.ContainerActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AudioFragmentTest {

    // Lottie keeps a failed load of the same empty (hidden) file name from a page opened before in this run
    @Before
    fun clearLottie() = com.airbnb.lottie.LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication())

    // The route's page shows its layout and title bar; the audio service's name is a hidden string, empty at
    // run time, so the volume helper's cast of getSystemService fails: the code's own behaviour
    @Test
    fun volumePageStopsAtTheHiddenAudioServiceName() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", "/new_tools/audio")
        val page = Robolectric.buildActivity(ContainerActivity::class.java, intent)
        val failure = runCatching { page.setup() }.exceptionOrNull()
        assertTrue(failure.toString(), failure is NullPointerException)
        assertTrue(failure!!.stackTrace.first { it.className.startsWith("com.vellafen") }.className.endsWith(".AudioHelper"))
        val fragment = page.get().supportFragmentManager.fragments.single() as AudioFragment
        assertTrue(fragment.binding.titleBar.childCount == 1)
    }
}
