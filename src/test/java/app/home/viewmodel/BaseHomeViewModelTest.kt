/*
 * Loads the home screen's three tool lists through the view model and repository, then checks
 * their type orders and two icons. It also checks that refreshing one item clears its
 * reportEnabled flag and stamps its updateTime.
 */
package app.home.viewmodel

import androidx.recyclerview.widget.RecyclerView
import app.drawing.shape.model.DefaultAdConfigParcel
import app.home.data.HomeDataImpl
import app.home.repository.HomeRepository
import cn.mandroidtwo.igctsfun.R
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseHomeViewModelTest {

    @Test
    fun homeDataLoadsTheToolListsWithIconsAndAClickClearsTheBadge() {
        val viewModel = BaseHomeViewModel(HomeRepository(HomeDataImpl()))
        // runBlocking waits for the suspend load, so itemsLiveData already holds its value on the
        // next line.
        runBlocking { viewModel.loadHomeData() }
        val data = viewModel.itemsLiveData.value!!

        assertEquals(listOf(1, 18), data.pendingItems!!.map { it.type })
        val tools = data.runningItems!!
        assertEquals(listOf(26, 19, 4, 23, 24, 8, 16, 20), tools.map { it.type })
        assertEquals(listOf(12, 25, 22, 21, 6, 2, 17), data.doneItems!!.map { it.type })
        // Here the retryCount field carries a drawable id; the first running tool and the first
        // pending item are checked.
        assertEquals(R.drawable.ic_func_signal_opt, tools[0].retryCount)
        assertEquals(R.drawable.ic_func_phone_speed, data.pendingItems!![0].retryCount)

        val tool: DefaultAdConfigParcel = tools[2]
        assertTrue(tool.reportEnabled)
        val adapter: RecyclerView.Adapter<*> = MultiTypeAdapter(tools)
        // Position 2 matches the tool's index in the list given to the adapter.
        viewModel.refreshItem(adapter, 2, tool)
        assertFalse(tool.reportEnabled)
        // After the refresh, updateTime holds a positive value.
        assertTrue(tool.updateTime > 0)
    }
}
