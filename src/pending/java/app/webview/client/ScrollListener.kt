/*
 * Reports a WebFragment's page data through a provider resolved by Router once the page has been
 * scrolled far enough.
 */
package app.webview.client

import app.deeplink.Router
import app.security.crypto.StringDecoder as TextDecryptor
import android.view.View
import com.tz.gg.pipe.us.DoIProvider2
import com.tz.gg.pipe.web.WebFragment
import me.jessyan.autosize.utils.ScreenUtils

class ScrollListener(val fragment: WebFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View?, x: Int, y: Int, oldX: Int, oldY: Int) {
        // The threshold is two thirds of the screen height in integer math, so a height of 1920
        // gives 1280. The scrollReported flag keeps the report to once.
        if (
            !fragment.scrollReported.get() &&
            y >= ScreenUtils.getScreenSize(fragment.activity)[1] * 2 / 3
        ) {
            (Router.navigate(TextDecryptor.decrypt(byteArrayOf(), 35)) as DoIProvider2?)?.process(fragment.pageData)
            fragment.scrollReported.set(true)
        }
    }
}
