/*
 * Tints the status bar from a theme colour, then fills the content area with a single fragment
 * obtained through the router.
 */
package app.mirorio

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import core.framework.base.kit.common.activity.CoroutineHelper
import com.alibaba.android.arouter.launcher.ARouter as AppRouter
import app.theme.common.resources.R
import com.alibaba.android.arouter.facade.annotation.Route
import app.security.crypto.StringDecoder

@Route(path = "/mirorio/pages/main")
class MirorioMainActivity : CoroutineHelper() {

    override fun onInit() {
        val statusBarColor = ContextCompat.getColor(
            this, R.color.colorStatusBar
        )
        window.statusBarColor = statusBarColor

        // The navigation result is cast to Fragment, so a route that yields anything else, or
        // nothing, throws here.
        val fragment = AppRouter.getInstance().build(
            StringDecoder.decode(byteArrayOf(), 215)
        ).navigation() as Fragment
        val transaction = supportFragmentManager.beginTransaction()
        // Replacing into android.R.id.content puts the fragment in the activity's root content
        // frame.
        transaction.replace(android.R.id.content, fragment, null)
        transaction.commit()
    }
}
