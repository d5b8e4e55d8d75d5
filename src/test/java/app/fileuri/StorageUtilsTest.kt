/*
 * Checks the storage percentage that StorageUtils reports from faked StatFs numbers for external
 * storage.
 */
package app.fileuri

import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class StorageUtilsTest {

    @Test
    fun usedStorageIsTheShareOfBlocksNotAvailable() {
        // There are 300 blocks and 100 available, so 200/300 are used; the expected text cuts to
        // two decimals, since rounding would give 66.67%.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 300, 100, 100)
        assertEquals("66.66%", StorageUtils.freeSpacePercent())
    }
}
