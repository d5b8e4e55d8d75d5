package app.scenes.popup.manager

import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopupScenesManagerTest {

    // The registry builds its 15 scenes when first asked, as PopupFragmentFactory does, and files each under
    // its task's priority; the first, the Wi-Fi tip, colours its text with a hidden colour string, empty at
    // run time, so Color.parseColor fails and the registry is never made
    @Test
    fun registryStopsAtTheWifiTipsHiddenColour() {
        assertThrows(StringIndexOutOfBoundsException::class.java) { PopupScenesManager.instance }
    }
}
