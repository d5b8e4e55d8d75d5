/*
 * Registers the app's file provider under its manifest authority, turns a file in the cache
 * directory into a content uri, and reads the bytes back through the content resolver.
 */
package com.tz.gg.zz.adsmodule

import androidx.core.content.FileProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdsFileProviderTest {

    // A downloaded file is shared by a content uri, and read back through it
    @Test
    fun sharesDownloadedFile() {
        val app = RuntimeEnvironment.getApplication()
        // Must match the authority declared in the manifest, or resolveContentProvider returns
        // null and !! fails.
        val authority = "cn.mandroidtwo.igctsfun.adsfileprovider"
        // Robolectric does not create providers by itself; this one is created from the resolved
        // provider info so the resolver can reach it.
        Robolectric.buildContentProvider(AdsFileProvider::class.java)
            .create(app.packageManager.resolveContentProvider(authority, 0)!!)
        // FileProvider throws IllegalArgumentException for a file outside its configured paths, so
        // this cache-directory file has to be covered by them.
        val apk = File(app.cacheDir, "ad.apk").apply { writeText("apk") }

        val uri = FileProvider.getUriForFile(app, authority, apk)

        assertEquals("content", uri.scheme)
        assertEquals("apk", app.contentResolver.openInputStream(uri)!!.reader().readText())
    }
}
