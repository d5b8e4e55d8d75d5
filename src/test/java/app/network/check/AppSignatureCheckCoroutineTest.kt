package app.network.check

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSignatureCheckCoroutineTest {

    // The APK signature check reads the app's signing certificate and compares its digest with the expected one;
    // the certificate type, the digest algorithm and the expected value are hidden strings (empty at run time),
    // so no digest is made and the check reports the app as not intact: it stays in force
    @Test
    fun signatureCheckRefusesWhenNoDigestMatches() = runBlocking {
        assertFalse(AppSignatureCheckCoroutine.checkAppException())
    }
}
