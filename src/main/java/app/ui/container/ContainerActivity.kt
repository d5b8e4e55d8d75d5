/*
 * Hosts a single fragment chosen by a route path in the launching intent's extras. handleIntent
 * removes one extra from the bundle, resolves the path through ARouter with the remaining extras,
 * and shows a resulting Fragment in containerId through DialogShower. Without a fragment it pops
 * the back stack or finishes. initWindow sets a transparent status bar and passes stable
 * fullscreen-layout flags to EncodedCalls.applyViewFlags. On API 28 and later it also allows
 * drawing into short-edge cutouts.
 */
package app.ui.container

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import core.guard.reflect.impl.EncodedCalls
import app.security.crypto.StringDecoder
import app.crash.FragmentDialogShower as DialogShower
import app.crash.EventLogger as LogUtils
import com.alibaba.android.arouter.launcher.ARouter as Router
import core.view.base.common.app.R
import core.view.base.common.app.activity.CoroutineHelper
import app.security.crypto.StringDecoder as KeyedByteDecoder

@Route(path = "/open/activity/container")
open class ContainerActivity : CoroutineHelper() {
    // Shows the fragment routed to by the intent extras; without one, pops the back stack or finishes.
    override fun handleIntent() {
        val intent = intent
        val args = intent.extras
        var primary: Fragment? = null
        if (args == null) {
            LogUtils.logDebug(KeyedByteDecoder.decode(byteArrayOf(), 215), KeyedByteDecoder.decode(byteArrayOf(), 214))
        } else {
            val routePath = args.getString(StringDecoder.decodeString(byteArrayOf(), 241))

            if (routePath == null) {
                LogUtils.logDebug(KeyedByteDecoder.decode(byteArrayOf(), 31), KeyedByteDecoder.decode(byteArrayOf(), 61))
            } else {
                LogUtils.logError(KeyedByteDecoder.decode(byteArrayOf(), 190), StringDecoder.decodeString(byteArrayOf(), 161) + routePath)
                // The removal changes args itself, and that same bundle is then passed to the
                // route, so the removed key does not reach the fragment.
                args.remove(StringDecoder.decodeString(byteArrayOf(), 127))

                // Any navigation result that is not a Fragment, including null, becomes null
                // through the safe cast and falls through to the back-stack branch below.
                primary = Router.getInstance()
                    .build(routePath)
                    .with(args)
                    .navigation() as? Fragment
            }
        }

        LogUtils.logError(KeyedByteDecoder.decode(byteArrayOf(), 150), KeyedByteDecoder.decode(byteArrayOf(), 146) + primary)

        if (primary != null) {
            DialogShower.showFragment(
                supportFragmentManager,
                primary,
                containerId,
                ""
            )
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            // With nothing to show, going back one entry keeps the activity open while earlier
            // fragments remain; only an empty back stack finishes it.
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Defaults to the window's content view; it is open so a subclass can supply its own container
     * id.
     */
    open val containerId: Int
        get() = android.R.id.content

    override fun initWindow(savedInstanceState: Bundle?) {
        val window = window
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        EncodedCalls.applyViewFlags(
            byteArrayOf(),
            146,
            decorView,
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
        // layoutInDisplayCutoutMode only exists from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }

        val toolbar = findViewById<Toolbar>(R.id.action_bar)
    }

    companion object {
        init {
            KeyedByteDecoder.decode(byteArrayOf(), 104)
        }
    }
}
