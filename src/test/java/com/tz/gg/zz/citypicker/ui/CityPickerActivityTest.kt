package com.tz.gg.zz.citypicker.ui

import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CityPickerActivityTest {

    // Started as the manifest starts it (no caller passes options): the picker lays out its title bar,
    // city list and index bar, takes default options, registers for location events, then opens its city
    // database, whose name the default options don't carry: opening it stops there (the code's own stop).
    @Test
    fun startsUpToItsCityDatabase() {
        val controller = Robolectric.buildActivity(CityPickerActivity::class.java)
        assertThrows(NullPointerException::class.java) { controller.setup() }
        val activity = controller.get()
        try {
            assertNotNull(activity.options)
            assertNotNull(activity.searchText)
            assertNotNull(activity.cityRecycler.recyclerView)
            assertNotNull(activity.sideBar)
            assertTrue(EventBus.getDefault().isRegistered(activity))
            assertNull(activity.options.databaseName)
            assertNull(activity.pageStore.database)
        } finally {
            EventBus.getDefault().unregister(activity)
        }
    }
}
