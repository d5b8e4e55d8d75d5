/*
 * Variant of ContainerActivity registered under its own route, with a different window setup. Its
 * initWindow replaces the parent's without calling super, so the status bar color is left as it
 * is. It hands hide-navigation, fullscreen and immersive-sticky flags to
 * EncodedCalls.applyViewFlags with the decor view.
 */
package app.ui.fullscreen

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.ui.container.ContainerActivity
import com.alibaba.android.arouter.facade.annotation.Route
import core.guard.reflect.impl.EncodedCalls

@Route(path = "/open/activity/container_full")
class FullscreenContainerActivity : ContainerActivity() {
    override fun initWindow(savedInstanceState: Bundle?) {
        val window = window
        val decorView = window.decorView
        EncodedCalls.applyViewFlags(
            byteArrayOf(),
            255,
            decorView,
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        )

        // This repeats the parent's cutout setup because super.initWindow is never called here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val params = window.attributes
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }
    }
}
