package com.tz.gg.pipe.web

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.feature.shared.web.databinding.WebToolbarBinding
import app.webview.client.RouteHelper
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPagesRouteTest {

    private fun show(fragment: Fragment) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // RouteHelper keeps a page's parameters under its hidden (empty) key and opens the hidden (empty) route,
    // which finds no page; the toolbar page opened by its own route reads them under its hidden (empty) key
    // and shows their group as its title
    @Test
    fun toolbarPageShowsTheTitleThatRouteHelperKept() {
        RouteHelper.navigate(null, RouteHelper.RouteParams("/any", "News"))
        val page = ARouter.getInstance().build("/pipe/sense/webToolbar").navigation() as WebToolBarFragment
        show(page)

        assertEquals("News", page.title)
        assertEquals("News", (page.requireBinding() as WebToolbarBinding).toolbar.title.toString())
    }

    // The embedded web page, opened by its route, asks the router for its web page by a hidden (empty) path:
    // no page answers, and the cast of that null to a fragment throws
    @Test
    fun embeddedPageStopsAtTheHiddenWebPageRoute() {
        val page = ARouter.getInstance().build("/pipe/sense/web/embed")
            .withString("webUrl", "http://127.0.0.1/").navigation() as EmbedWebFragment
        val error = assertThrows(NullPointerException::class.java) { show(page) }
        assertEquals("onActivityCreated",
            error.stackTrace.first { it.className == EmbedWebFragment::class.java.name }.methodName)
    }
}
