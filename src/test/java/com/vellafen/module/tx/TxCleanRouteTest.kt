package com.vellafen.module.tx

import android.content.Intent
import app.ui.container.ContainerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TxCleanRouteTest {

    // TxCleanFragment waits in src/pending (its scan clients come from ClientFactory, whose scan tasks are missing),
    // so its route names no fragment in the build and the container closes, as it does for any unknown route
    @Test
    fun txCleanRouteFindsNoPageAndTheContainerCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", "/mc/fragment/TX_CLEAN")
        val page = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()

        assertTrue(page.supportFragmentManager.fragments.isEmpty())
        assertTrue(page.isFinishing)
    }
}
