package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier

import android.content.Intent
import android.view.InflateException
import app.ui.container.ContainerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MagnifierFragmentTest {

    // The route opens the magnifier page; its layout's vertical sliders parse their colours from hidden strings,
    // empty at run time, so inflating the page's binding fails in the slider before the camera is asked for:
    // the code's own behaviour
    @Test
    fun magnifierPageStopsAtTheSlidersHiddenColours() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", "/new_tools/magnifier")
        val page = Robolectric.buildActivity(ContainerActivity::class.java, intent)
        val failure = runCatching { page.setup() }.exceptionOrNull()
        assertTrue(failure.toString(), failure is InflateException)
        val cause = generateSequence(failure) { it.cause }.last()
        assertTrue(cause.toString(), cause is StringIndexOutOfBoundsException)
        assertTrue(cause.stackTrace.first { it.className.startsWith("com.vellafen") }.className.endsWith(".VSeekbar"))
        assertTrue(page.get().supportFragmentManager.fragments.single() is MagnifierFragment)
    }
}
