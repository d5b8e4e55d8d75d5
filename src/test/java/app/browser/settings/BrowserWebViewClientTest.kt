package app.browser.settings

import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrowserWebViewClientTest {

    // The news detail's web client reports a page's start and end to the browser model; its two in-page url
    // prefixes are hidden (empty), so every link stays in the web view and becomes the model's url
    @Test
    fun pageStatesAndLinksReachTheModel() {
        val model = BrowserViewModel()
        val webView = WebView(RuntimeEnvironment.getApplication())
        val client = BrowserWebViewClient(model)

        client.onPageStarted(webView, "http://127.0.0.1/", null)
        assertEquals(true, model.loading.value)
        assertEquals(true, model.pageLoaded.value)

        client.onPageFinished(webView, "http://127.0.0.1/")
        assertEquals(false, model.loading.value)

        @Suppress("DEPRECATION")
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1/next"))
        assertEquals("http://127.0.0.1/next", model.url)
        assertTrue(model.title.value.isNullOrEmpty())
    }

    // A download in the news detail is handed to another app as a view of its url; the action is hidden (empty)
    @Test
    fun downloadIsHandedOnAsItsUrl() {
        DownloadIntentListener.INSTANCE.onDownloadStart("http://127.0.0.1/file.apk", "", "", "", 0)

        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("http://127.0.0.1/file.apk", intent.dataString)
        assertEquals("", intent.action)
    }
}
