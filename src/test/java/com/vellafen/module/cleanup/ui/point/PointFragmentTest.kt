package com.vellafen.module.cleanup.ui.point

import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.ui.container.ContainerActivity
import com.vellafen.module.cleanup.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PointFragmentTest {

    // The route's page lists the risk points: no launcher delegate is ready and the (hidden) permission is not granted,
    // so two rows show; a row's fix click takes the point's (hidden, empty) type to the first branch, which opens nothing
    @Test
    fun pointsPageListsTheRiskPoints() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", "/cl/fragment/point")
        val page = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val fragment = page.supportFragmentManager.fragments.single() as PointFragment

        // the points are gathered on the IO dispatcher, then set on the main thread
        val deadline = System.currentTimeMillis() + 5000
        while (fragment.getBinding().recyclerView.adapter == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val list: RecyclerView = fragment.getBinding().recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        assertEquals("2", fragment.getBinding().countView.text.toString())
        assertEquals(2, list.childCount)
        list.getChildAt(0).findViewById<Button>(R.id.fixit_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
